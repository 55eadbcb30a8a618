// Small working replacement for AutoImageSlider's SliderView (com.github.smarteist:autoimageslider,
// not served here): a ViewPager that pages the views of its slider.PageAdapter and, when auto
// cycling, moves to the next page every w milliseconds (it is its own Runnable on handler n, as
// offerwall.ui.TaskRunnable case 14 reposts it).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import slider.PageAdapter;
import slider.PageViewHolder;

public class SliderView extends FrameLayout implements Runnable {
    /** The auto-cycle handler. */
    public final Handler n = new Handler(Looper.getMainLooper());
    /** The auto-cycle delay in milliseconds. */
    public int w = 2000;
    public boolean autoCycle;
    public final ViewPager pager;
    private PageAdapter adapter;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PageAdapter getSliderAdapter() {
        return adapter;
    }

    public void setSliderAdapter(PageAdapter pages) {
        this.adapter = pages;
        final PagerAdapter wrapper = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter == null ? 0 : adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((PageViewHolder) object).itemView;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PageViewHolder holder = adapter.onCreateViewHolder(container);
                adapter.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(((PageViewHolder) object).itemView);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        pages.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }
        });
        pager.setAdapter(wrapper);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    public void setScrollTimeInSec(int seconds) {
        w = seconds * 1000;
    }

    public void startAutoCycle() {
        autoCycle = true;
        n.removeCallbacks(this);
        n.postDelayed(this, w);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        n.removeCallbacks(this);
    }

    /** One auto-cycle step: the next page, after the last the first. */
    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        if (autoCycle) {
            n.removeCallbacks(this);
            n.postDelayed(this, w);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        n.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
