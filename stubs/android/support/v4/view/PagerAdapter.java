package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for support-v4's PagerAdapter, written from its callers in this app: supplies the
 * pages of a {@link ViewPager}.
 */
public abstract class PagerAdapter {

    /** The pager showing this adapter, told by notifyDataSetChanged(). */
    ViewPager pager;

    public abstract int getCount();

    /** Creates the page for position, adds its view to container, returns its key object. */
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("instantiateItem was not overridden");
    }

    /** Removes the page made by instantiateItem. */
    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem was not overridden");
    }

    /** Whether view is the page view of the key object returned by instantiateItem. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Called before a batch of instantiateItem / destroyItem calls. */
    public void startUpdate(View container) {
    }

    /** Called after a batch of instantiateItem / destroyItem calls. */
    public void finishUpdate(View container) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /** The pager rebuilds its pages. */
    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
