package com.umeng.socialize.sso;

/**
 * Stand-in for Umeng's SinaSsoHandler.
 */
public class i extends u {

    public i() {
        super(5650);
    }
}
