// Stand-in for the WeChat SDK's ConstantsAPI: the request types the app checks.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_GETMESSAGE_FROM_WX = 3;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    /** Int extra of an intent from WeChat: the type of the request it holds. */
    String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
}
