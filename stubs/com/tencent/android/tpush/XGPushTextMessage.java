// Stand-in for Tencent XG push's XGPushTextMessage: a pass-through text message (nothing reads it).
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
