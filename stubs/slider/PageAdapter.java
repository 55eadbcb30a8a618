// Small working replacement for AutoImageSlider's SliderViewAdapter (the shrunk code's
// slider.PageAdapter): the pages of a com.smarteist.autoimageslider.SliderView. A page is made by
// onCreateViewHolder and filled by onBindViewHolder; an adapter without them (the first commit's
// SliderPagerAdapter lost them) shows empty pages.
package slider;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PageAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public PageViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PageViewHolder(new FrameLayout(parent.getContext())) {
        };
    }

    public void onBindViewHolder(PageViewHolder holder, int position) {
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
