// Stand-in for AutoImageSlider's SliderViewAdapter (the shrunk code's slider.PageAdapter): the
// pages of a com.smarteist.autoimageslider.SliderView. The first commit's SliderPagerAdapter only
// counts its pages, and no slider shows them.
package slider;

public abstract class PageAdapter {
    public abstract int getCount();
}
