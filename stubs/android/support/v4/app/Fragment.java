package android.support.v4.app;

/**
 * Stand-in for support-v4's Fragment, written from its callers in this app. It is the
 * framework's android.app.Fragment, whose fragment manager is reached as this app's FragmentManager.
 */
public class Fragment extends android.app.Fragment {

    /** getFragmentManager, as this app's FragmentManager. */
    public FragmentManager getSupportFragmentManager() {
        android.app.FragmentManager fm = getFragmentManager();
        return fm == null ? null : new FragmentManager(fm);
    }
}
