package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ab.view.a.b_2;

/**
 * Stand-in for AndBase's AbPullView, written from its callers in this app. A vertical scroll
 * view holding the views given to a(View) stacked in one column, with the footer kept last. A
 * pull down at the top tells the listener a() (refresh), reaching the bottom tells it b() (load
 * more); each is told once until a() / b() on the view end that state. Declare it with no
 * children in XML: it makes its own column.
 */
public class AbPullView extends ScrollView {

    private final LinearLayout column;
    private final float pullThreshold;
    private View footer;
    private b_2 listener;
    private boolean refreshEnabled;
    private boolean loadEnabled;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float lastY;
    private float pull;

    public AbPullView(Context context) {
        this(context, null);
    }

    public AbPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pullThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
    }

    public void setAbOnRefreshListener(b_2 l) {
        listener = l;
    }

    /** Adds a view below the others, above the footer. */
    public void a(View view) {
        int index = footer != null && footer.getParent() == column ? column.indexOfChild(footer) : -1;
        column.addView(view, index);
    }

    /** The footer, kept at the bottom. */
    public void setFooterView(View view) {
        if (footer != null && footer != view) {
            column.removeView(footer);
        }
        footer = view;
        if (view.getParent() != column) {
            column.addView(view);
        }
    }

    /** Ends the refresh state. */
    public void a() {
        refreshing = false;
    }

    /** Ends the load-more state. */
    public void b() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = y;
            lastY = y;
            pull = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (refreshEnabled && getScrollY() == 0 && (pull > 0 || y > lastY)) {
                pull = Math.max(0, pull + y - lastY);
                column.setTranslationY(pull / 2);
            }
            lastY = y;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (pull / 2 > pullThreshold && !refreshing && listener != null) {
                refreshing = true;
                listener.a();
            } else if (downY - y > pullThreshold && !canScrollVertically(1)) {
                // a pull up on content that cannot scroll further
                loadMore();
            }
            pull = 0;
            column.setTranslationY(0);
            break;
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t > oldt && !canScrollVertically(1)) {
            loadMore();
        }
    }

    private void loadMore() {
        if (loadEnabled && !loading && listener != null) {
            loading = true;
            listener.b();
        }
    }
}
