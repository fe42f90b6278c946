package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for support-v4's Fragment, written from its callers in this app. It hands on to the
 * framework's android.app.Fragment: each framework callback calls the short-named member the app
 * overrides, and the short-named members here do nothing, so subclasses may call super.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        h();
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    @Override
    public void onPause() {
        super.onPause();
        J();
    }

    @Override
    public void onStop() {
        super.onStop();
        i();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        j();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        K();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        g();
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView: the page's view, or null for none. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void d(Bundle savedInstanceState) {
    }

    /** onStart. */
    public void h() {
    }

    /** onResume. */
    public void I() {
    }

    /** onPause. */
    public void J() {
    }

    /** onStop. */
    public void i() {
    }

    /** onDestroyView. */
    public void j() {
    }

    /** onDestroy. */
    public void K() {
    }

    /** onDetach. */
    public void g() {
    }

    /** getActivity, as the host activity. */
    public FragmentActivity q() {
        return (FragmentActivity) getActivity();
    }

    /** getFragmentManager. */
    public FragmentManager s() {
        android.app.FragmentManager fm = getFragmentManager();
        return fm == null ? null : new FragmentManager(fm);
    }

    /** getArguments. */
    public Bundle n() {
        return getArguments();
    }

    /** setArguments. */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** startActivity. */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
