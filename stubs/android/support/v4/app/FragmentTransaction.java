package android.support.v4.app;

/**
 * Stand-in for support-v4's FragmentTransaction, written from its callers in this app. It wraps
 * the framework's android.app.FragmentTransaction.
 */
public class FragmentTransaction {

    final android.app.FragmentTransaction ft;

    FragmentTransaction(android.app.FragmentTransaction ft) {
        this.ft = ft;
    }

    /** add(containerViewId, fragment, tag). */
    public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
        ft.add(containerViewId, fragment, tag);
        return this;
    }

    /** addToBackStack. */
    public FragmentTransaction a(String name) {
        ft.addToBackStack(name);
        return this;
    }

    /** setCustomAnimations(enter, exit, popEnter, popExit). */
    public FragmentTransaction a(int enter, int exit, int popEnter, int popExit) {
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** commit. */
    public int i() {
        return ft.commit();
    }
}
