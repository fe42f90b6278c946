package com.umeng.update;

/**
 * Stand-in for Umeng's UmengUpdateListener: told the outcome of an update check (0 update,
 * 1 no update, 2 no wifi, 3 time out) with the response for status 0.
 */
public interface k {

    void a(int status, o response);
}
