package com.pritero.ceshi;

import android.support.v4.app.FragmentTransaction;

/** Page transition used when a page is pushed or popped. */
public class FragmentAnimations {

    /** New page slides in from the right; on back it slides out to the right again. */
    public static void applyHorizontalSlide(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
