/*
 * Routes delayed messages from FHorizontalScrollView back into it: MSG_AUTO_PLAY runs autoPlayTick
 * and MSG_SETTLE runs onScrollSettled, on the looper of the thread that built the handler. Any
 * other message code is ignored.
 */
package com.pritero.ceshi.handler;

import android.os.Handler;
import android.os.Message;

import com.pritero.ceshi.component.FHorizontalScrollView;

public class ScrollHandler extends Handler{
	FHorizontalScrollView scrollView;
	public ScrollHandler(FHorizontalScrollView scrollView){
		this.scrollView = scrollView;
	}
	
	@Override
    public void handleMessage(Message msg) {
		switch(msg.what){
			case FHorizontalScrollView.MSG_AUTO_PLAY:{
				// MSG_AUTO_PLAY
				scrollView.autoPlayTick();
				break;
			}
			case FHorizontalScrollView.MSG_SETTLE:{
				// MSG_SETTLE
				scrollView.onScrollSettled();
				break;
			}
		}
	}
}
