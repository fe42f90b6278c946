// Stand-in for the WeChat SDK's BaseReq: a request from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The request type, one of ConstantsAPI's COMMAND_ values. */
    public abstract int getType();
}
