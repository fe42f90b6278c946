package com.ab.view.a;

/**
 * Stand-in for AndBase's pull view listener, written from its callers in this app: told by
 * {@link com.ab.view.pullview.AbPullView}.
 */
public interface b_2 {

    /** A pull down at the top asks for a refresh. */
    void a();

    /** Reaching the bottom asks for more. */
    void b();
}
