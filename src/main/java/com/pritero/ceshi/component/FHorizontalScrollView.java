/*
 * A horizontal pager built on HorizontalScrollView, whose single child holds one page per
 * grandchild, and snapping treats each page as one view-width wide. When a touch ends, it polls
 * through ScrollHandler every 10 ms until scrolling stops, then snaps in the direction of the
 * drag. Auto-play advances pages on a timer through the same handler. The page index, touch state
 * and drag anchor are shared by the touch, settle and auto-play paths.
 */
package com.pritero.ceshi.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.pritero.ceshi.handler.ScrollHandler;

public class FHorizontalScrollView extends HorizontalScrollView{
	
	private int currentPage = 0;
	private int pageCount = 1;
	private ViewGroup content;
	/**
	 * Scroll position where the current drag began; it is reset to the target after each snap.
	 */
	private int downScrollX = 0;
	private int lastScrollX = 0;
	private boolean autoPlay = true;
	public int autoPlayInterval = 3000;
	/**
	 * False while a finger is moving, so auto-play ticks skip advancing.
	 */
	private boolean touchIdle = true;
	
	private OnPageChangeListener pageChangeListener;
	
	public FHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		/**
		 * 初始化事件处理器
		 */
		if(scrollHandler==null){
			scrollHandler = new ScrollHandler(this);
		}
		Log.e("contruct","contruct");
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(content == null){
			content = (ViewGroup) this.getChildAt(0);
		}
		// pageCount is taken on each measure from the children of the first child.
		this.pageCount = this.content.getChildCount();
	}
	
	private void checkLayout(){
		int width = this.getWidth();
		int height = this.getHeight();
		if(width>0 && height>0){
			for(int i=0;i<pageCount;i++){
				View childView = this.content.getChildAt(i);
				childView.getLayoutParams();
			}
		}
	}
	/**
	 * 重载速度检测的参数
	 */
	@Override
	public void fling(int velocityX) {
		// Quarter velocity shortens flings: 2000 px/s becomes 500.
		velocityX = velocityX/4;
		super.fling(velocityX);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()){
			
			case MotionEvent.ACTION_MOVE:{
				touchIdle = false;
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:{
				touchIdle = true;
				// Starts the settle polling instead of snapping at once, since a fling may still
				// be moving.
				scrollHandler.sendEmptyMessageDelayed(FHorizontalScrollView.MSG_SETTLE, 10l);
				break;
			}
			case MotionEvent.ACTION_DOWN:{
				//记录按下的位置
				downScrollX = getScrollX();
				lastScrollX = downScrollX;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
	
	public static final int MSG_AUTO_PLAY = 20;
	public static final int MSG_SETTLE = 10;
	private ScrollHandler scrollHandler;
	
	public void onScrollSettled(){
		// Compares against the position seen 10 ms earlier; any movement schedules another check.
		int offset = this.getScrollX()-this.lastScrollX;
		if(offset != 0){
			lastScrollX = getScrollX();
			scrollHandler.sendEmptyMessageDelayed(FHorizontalScrollView.MSG_SETTLE, 10l);
		}else{
			this.settlePage();
		}
	}
	private void settlePage(){
		// A drag with no net movement goes to previousPage with offset 0 and stays on the current
		// page.
		if(this.lastScrollX > this.downScrollX){
			this.nextPage();
		}else {
			this.previousPage();
		}
	}
	
	private void scrollToPage(){
		int to = getWidth()*this.currentPage;
		this.smoothScrollTo(to, 0);
		this.downScrollX = to;
		if(this.pageChangeListener!=null){
			this.pageChangeListener.onPageChanged(this, this.currentPage);
		}
	}
	
	private void nextPage(){
		this.currentPage += pageForOffset(this.lastScrollX - this.downScrollX);
		if(this.currentPage >= this.pageCount){
			this.currentPage = this.pageCount-1;
		}
		this.scrollToPage();
	}
	
	private void previousPage(){
		this.currentPage -= pageForOffset(downScrollX-lastScrollX);
		if(this.currentPage < 0 ){
			this.currentPage = 0;
		}
		this.scrollToPage();
	}
	
	/**
	 * Buckets are one width wide and centered on page multiples. At width 400, (-200,200] gives 0
	 * and (200,600] gives 1, so 250 px moves one page. Offsets past every bucket return 0.
	 */
	private int pageForOffset(int offset){
		int bucketStart = -getWidth()/2;
		int bucketEnd = this.getWidth()+bucketStart;
		for(int i=0;i<pageCount;i++){
			if(offset>bucketStart && offset<=bucketEnd){
				return i;
			}
			bucketStart = bucketEnd;
			bucketEnd = getWidth()+bucketStart;
		}
		return 0;
	}
	
	public void autoPlayTick(){
		if(this.pageCount!=0){
			if(this.autoPlay && this.touchIdle){
				this.currentPage++;
				// Wraps to the first page: with 3 pages, page 2 goes to 0.
				this.currentPage = this.currentPage % this.pageCount;
				this.scrollToPage();
			}
			if(this.autoPlay){
				// Reschedules even while touched, so the chain keeps running. After stopAutoPlay,
				// the next tick neither advances nor reschedules.
				this.scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, autoPlayInterval);
			}
		}
	}
	
	public void startAutoPlay(){
		this.autoPlay = true;
		// A tick still pending is dropped, so only one chain runs.
		this.scrollHandler.removeMessages(MSG_AUTO_PLAY);
		this.scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, autoPlayInterval);
	}
	public void stopAutoPlay(){
		this.autoPlay = false;
	}
	
	public OnPageChangeListener getOnPageChangeListener() {
		return pageChangeListener;
	}

	public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
	
	public interface OnPageChangeListener{
		public void onPageChanged(View pageView,int pageNumber);
	}
}
