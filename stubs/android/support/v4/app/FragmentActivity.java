package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for support-v4's FragmentActivity, written from its callers in this app: a plain
 * framework Activity whose fragment manager is reached through getSupportFragmentManager().
 */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** Back pops the fragment back stack first; the activity's own back only when it is empty. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
