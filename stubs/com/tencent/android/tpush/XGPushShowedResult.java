// Stand-in for Tencent XG push's XGPushShowedResult: a shown notification (nothing reads it).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
