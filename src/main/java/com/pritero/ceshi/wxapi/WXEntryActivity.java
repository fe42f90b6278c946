/*
 * Declares an activity that takes all its behaviour from a_2.
 */
package com.pritero.ceshi.wxapi;

import com.umeng.socialize.weixin.c.a_2;

public class WXEntryActivity extends a_2 {
}
