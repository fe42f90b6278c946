package com.umeng.socialize.a;

/**
 * Stand-in for Umeng's SocializeException: the error a social call reports to its listener.
 */
public class a_2 extends RuntimeException {

    public a_2(String message) {
        super(message);
    }
}
