// Stand-in for Tencent XG push's XGPushRegisterResult: a registration's result (nothing reads it).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
