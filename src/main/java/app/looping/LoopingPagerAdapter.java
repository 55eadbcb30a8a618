/*
 * Wraps another pager adapter so its pages repeat and the pager seems to scroll without end. The
 * reported count is the real count times 32400, and positions sent to the delegate for items,
 * titles and widths are reduced modulo the real count. State, update callbacks, observers and view
 * matching pass straight through.
 */
package app.looping;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class LoopingPagerAdapter extends PagerAdapter {
    public final PagerAdapter delegate;

    public LoopingPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Any exception from the delegate's getCount counts as zero pages, so the empty-adapter
     * branches take over.
     */
    public final int getRealCount() {
        try {
            return delegate.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Example: with 5 real pages, looped position 162 maps to 2. With no pages it returns 0
     * instead of dividing by zero.
     */
    public final int toRealPosition(int position) {
        if (getRealCount() > 0) {
            return position % getRealCount();
        }
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // With no real pages the delegate is still asked to destroy the object, at position 0.
        if (getRealCount() < 1) {
            delegate.destroyItem(container, 0, object);
            return;
        }

        delegate.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    /**
     * 5 real pages report 162000 positions; the product stays within int range for up to 66,280
     * real pages.
     */
    @Override
    public final int getCount() {
        if (getRealCount() < 1) {
            return 0;
        }
        // Repeat the real pages many times so the pager appears to loop
        return getRealCount() * 32400;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes a data change rebuild every page instead of keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return delegate.getPageTitle(toRealPosition(position));
    }

    @Override
    public final float getPageWidth(int position) {
        // Maps the looped position back to a real one before asking the delegate.
        return delegate.getPageWidth(toRealPosition(position));
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (getRealCount() < 1) {
            return delegate.instantiateItem(container, 0);
        }

        return delegate.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers attach to the delegate, so its data change notifications reach the pager
        // directly.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader loader) {
        delegate.restoreState(parcelable, loader);
    }

    @Override
    public final Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public final void startUpdate(ViewGroup viewgroup) {
        delegate.startUpdate(viewgroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
