package com.umeng.socialize.media;

/**
 * Stand-in for Umeng's UMediaObject: anything set on the service as share media.
 */
public interface UMediaObject {
}
