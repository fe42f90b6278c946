package com.pritero.ceshi.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.pritero.ceshi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A ListView with pull-down-to-refresh and load-more. Pulling the list down at its top past the
 * header's height and letting go calls {@link XListViewListener#onRefresh()}; a tap on the footer,
 * a pull up at the end, or a scroll that stops at the end calls
 * {@link XListViewListener#onLoadMore()}. The owner ends them with stopRefresh/stopLoadMore.
 * The header counts as list position 0, so item positions start at 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user asks for a reload or for the next page. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int HEADER_NORMAL = 0;
    private static final int HEADER_READY = 1;
    private static final int HEADER_REFRESHING = 2;
    /** The header grows by the finger's move divided by this. */
    private static final float PULL_RATIO = 1.8f;

    private XListViewListener listener;
    private Scroller scroller;

    private LinearLayout headerView;
    private View headerContent;
    private ImageView headerArrow;
    private View headerProgress;
    private TextView headerHint;
    private TextView headerTime;
    /** Height (px) the header must be pulled to for a refresh, and keeps while refreshing. */
    private int headerHeight;

    private XListViewFooter footerView;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean refreshing = false;
    private boolean loading = false;

    private float lastY = -1;
    private float pullUpDistance = 0;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);

        headerView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
        headerProgress = headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHint = headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = headerView.findViewById(R.id.xlistview_header_time);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setVisibleHeight(0);
        // Not selectable, so taps on header or footer never reach the item click listener.
        addHeaderView(headerView, null, false);

        footerView = new XListViewFooter(context);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.hide();
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides the footer; while hidden no load-more is fired. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (enable) {
            footerView.show();
            footerView.setState(loading ? XListViewFooter.STATE_LOADING
                    : XListViewFooter.STATE_NORMAL);
        } else {
            loading = false;
            footerView.hide();
        }
    }

    /** Ends a refresh: the header slides back up and shows the update time. */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerTime.setText("最后更新："
                    + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            setHeaderState(HEADER_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderState(HEADER_REFRESHING);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || loading) {
            return;
        }
        loading = true;
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int getVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        if (state == HEADER_REFRESHING) {
            headerArrow.setVisibility(View.INVISIBLE);
            headerProgress.setVisibility(View.VISIBLE);
            headerHint.setText("正在加载...");
        } else {
            headerArrow.setVisibility(View.VISIBLE);
            headerProgress.setVisibility(View.INVISIBLE);
            headerArrow.setRotation(state == HEADER_READY ? 180 : 0);
            headerHint.setText(state == HEADER_READY ? "松开刷新数据" : "下拉刷新");
        }
    }

    /** Slides the header to its full height while refreshing, else out of sight. */
    private void resetHeaderHeight() {
        int height = getVisibleHeight();
        int target = refreshing ? headerHeight : 0;
        if (height != target) {
            scroller.startScroll(0, height, 0, target - height, 300);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setVisibleHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    scroller.forceFinished(true);
                    setVisibleHeight(getVisibleHeight() + (int) (deltaY / PULL_RATIO));
                    setHeaderState(getVisibleHeight() >= headerHeight ? HEADER_READY
                            : HEADER_NORMAL);
                } else if (pullLoadEnabled && !loading && deltaY < 0
                        && getLastVisiblePosition() == getCount() - 1) {
                    pullUpDistance -= deltaY;
                    footerView.setState(pullUpDistance >= headerHeight
                            ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
                }
                break;
            default: // up or cancel
                lastY = -1;
                if (getVisibleHeight() > 0) {
                    if (pullRefreshEnabled && !refreshing && getVisibleHeight() >= headerHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (pullUpDistance >= headerHeight) {
                    startLoadMore();
                } else if (!loading) {
                    footerView.setState(XListViewFooter.STATE_NORMAL);
                }
                pullUpDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll of a list longer than the screen that comes to rest on its last row.
        if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }
}
