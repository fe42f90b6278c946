package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for support-v4's FragmentManager, written from its callers in this app. It wraps the
 * framework's android.app.FragmentManager.
 */
public class FragmentManager {

    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public void popBackStack() {
        fm.popBackStack();
    }

    /** The fragments currently added to this manager. */
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<Fragment>();
        for (android.app.Fragment f : fm.getFragments()) {
            if (f instanceof Fragment) {
                list.add((Fragment) f);
            }
        }
        return list;
    }
}
