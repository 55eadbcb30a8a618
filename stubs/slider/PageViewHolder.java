// Small working replacement for AutoImageSlider's SliderViewAdapter.ViewHolder (the shrunk code's
// slider.PageViewHolder): the view of one page.
package slider;

import android.view.View;

public abstract class PageViewHolder {
    public final View itemView;

    public PageViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
