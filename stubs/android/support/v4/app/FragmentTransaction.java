/*
 * The framework transaction runs these fragments here; in support-v4 its own manager runs them.
 */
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

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ft.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        ft.addToBackStack(name);
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public int commit() {
        return ft.commit();
    }
}
