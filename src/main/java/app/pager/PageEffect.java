package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page transformer of the bundled pager effects (app.integrity.GatePageTransformer): ViewPager's. */
public interface PageEffect extends ViewPager.PageTransformer {
    @Override
    void transformPage(View page, float position);
}
