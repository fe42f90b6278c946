package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SocializeEntity: the share target a post result is about, named by the
 * service's descriptor.
 */
public class n {

    public final String descriptor;

    public n(String descriptor) {
        this.descriptor = descriptor;
    }
}
