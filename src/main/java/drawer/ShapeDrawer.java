package drawer;

import android.graphics.Paint;

import indicator.IndicatorConfig;

/**
 * Page-indicator drawer of the worm and fill animations; AdHandler draws the fill itself from
 * `config` and `paint`, the worm goes through draw().
 */
public class ShapeDrawer extends AnimationDrawer {
    public ShapeDrawer(IndicatorConfig config, Paint paint) {
        super(config, paint);
    }
}
