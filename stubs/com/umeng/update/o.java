package com.umeng.update;

/**
 * Stand-in for Umeng's UpdateResponse: the newer version a check found.
 */
public class o {

    public final String version;
    public final String updateLog;
    /** Where the new package can be had; may be null. */
    public final String path;

    public o(String version, String updateLog, String path) {
        this.version = version;
        this.updateLog = updateLog;
        this.path = path;
    }
}
