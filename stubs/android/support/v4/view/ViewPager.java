package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for support-v4's ViewPager, written from its callers in this app. A small pager, not
 * the library's: every page of the adapter is built at once and kept alive, one page fills the
 * pager and the others are hidden; a horizontal swipe past a fifth of the width or
 * setCurrentItem changes the page, and the listener is told, as a pager does, at each move of a
 * drag and at rest.
 */
public class ViewPager extends ViewGroup {

    /** Listener of page changes. */
    public interface OnPageChangeListener {
        /**
         * Called at each move of a drag with the left one of the two pages shown and how far the
         * right one is in (at an edge the page can't move: the current page, 0, 0), and with
         * (page, 0, 0) each time a swipe or setCurrentItem comes to rest.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** The current page changed. */
        void onPageSelected(int position);

        /** The scroll state changed: 1 dragging, 0 idle. */
        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    /** Key objects of the pages, by position. */
    private Object[] items = new Object[0];
    private int current;
    private OnPageChangeListener listener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            destroyItems();
            adapter.pager = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Every page is kept alive already, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (items.length == 0 || item == current) {
            return;
        }
        settle(Math.max(0, Math.min(item, items.length - 1)));
    }

    /** Called by the adapter's notifyDataSetChanged(): takes all pages down and builds them again. */
    void dataSetChanged() {
        int old = current;
        destroyItems();
        populate();
        if (current != old && listener != null) {
            listener.onPageSelected(current);
        }
    }

    private void populate() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        items = new Object[count];
        for (int i = 0; i < count; i++) {
            items[i] = adapter.instantiateItem(this, i);
        }
        adapter.finishUpdate(this);
        current = Math.max(0, Math.min(current, count - 1));
        for (int i = 0; i < getChildCount(); i++) {
            updateVisibility(getChildAt(i));
        }
    }

    private void destroyItems() {
        adapter.startUpdate(this);
        for (int i = 0; i < items.length; i++) {
            adapter.destroyItem(this, i, items[i]);
        }
        adapter.finishUpdate(this);
        items = new Object[0];
    }

    /** Shows a child only if it is the current page's view. */
    private void updateVisibility(View child) {
        boolean shown = adapter != null && current < items.length && items[current] != null
                && adapter.isViewFromObject(child, items[current]);
        child.setVisibility(shown ? VISIBLE : GONE);
        child.setTranslationX(0);
    }

    /** Makes item current, and tells the listener that the pager is at rest there. */
    private void settle(int item) {
        boolean changed = item != current;
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            updateVisibility(getChildAt(i));
        }
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
        if (listener != null) {
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Fragment pages are added later, when their transaction runs.
        updateVisibility(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            startDrag(ev);
            break;
        default:
            break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (items.length == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            startDrag(ev);
            if (dragging) {
                float dx = ev.getX() - downX;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationX(dx);
                }
                if (listener != null) {
                    scrolled(dx);
                }
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                float dx = ev.getActionMasked() == MotionEvent.ACTION_UP ? ev.getX() - downX : 0;
                int target = current;
                if (Math.abs(dx) > getWidth() / 5f) {
                    target = neighbour(dx);
                }
                settle(target);
                if (listener != null) {
                    listener.onPageScrollStateChanged(0);
                }
            }
            return true;
        default:
            return true;
        }
    }

    /** The page a drag of dx pixels moves towards: the current one at an edge. */
    private int neighbour(float dx) {
        return Math.max(0, Math.min(items.length - 1, current + (dx < 0 ? 1 : -1)));
    }

    /** Tells the listener where a drag of dx pixels has brought the pages. */
    private void scrolled(float dx) {
        int next = neighbour(dx);
        if (next == current) {
            listener.onPageScrolled(current, 0f, 0);
            return;
        }
        float offset = Math.min(1f, Math.abs(dx) / getWidth());
        if (dx > 0) {
            offset = 1f - offset;
        }
        listener.onPageScrolled(Math.min(current, next), offset, (int) (offset * getWidth()));
    }

    /** Starts a drag on a mostly horizontal move past the slop that no child can scroll. */
    private void startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (dragging || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)
                || childCanScroll(this, dx > 0 ? -1 : 1, (int) ev.getX(), (int) ev.getY())) {
            return;
        }
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(1);
        }
    }

    /** Whether a view under (x, y) inside v, other than this pager, scrolls horizontally that way. */
    private boolean childCanScroll(View v, int direction, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                int cx = x + v.getScrollX() - c.getLeft();
                int cy = y + v.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cx < c.getWidth() && cy >= 0
                        && cy < c.getHeight() && childCanScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return v != this && v.canScrollHorizontally(direction);
    }
}
