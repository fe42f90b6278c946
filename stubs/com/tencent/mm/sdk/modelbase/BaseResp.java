// Stand-in for the WeChat SDK's BaseResp: a response from WeChat (nothing reads it).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
}
