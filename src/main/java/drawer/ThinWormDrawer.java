package drawer;

import android.graphics.Paint;

import indicator.IndicatorConfig;

/** Page-indicator drawer of the thin-worm animation. */
public class ThinWormDrawer extends ShapeDrawer {
    public ThinWormDrawer(IndicatorConfig config, Paint paint) {
        super(config, paint);
    }
}
