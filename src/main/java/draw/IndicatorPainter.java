package draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import drawer.AnimationDrawer;
import drawer.ShapeDrawer;
import drawer.ThinWormDrawer;

import indicator.IndicatorConfig;

/**
 * The page indicator's painter (app.indicator.AdHandler kind 5): AdHandler sets the dot's
 * index and centre (position, x, y), then draws it plain or through the drawer of the running
 * animation. Radius is IndicatorConfig.selectedColor and the colour unselectedColor, as AdHandler
 * reads them; a selected dot is filled, the others are rings of strokeWidth (at least 1 px).
 */
public final class IndicatorPainter {
    public final IndicatorConfig config;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int position;
    public int x;
    public int y;
    public final AnimationDrawer colorDrawer;
    public final AnimationDrawer scaleDrawer;
    public final AnimationDrawer slideDrawer;
    public final AnimationDrawer dropDrawer;
    public final AnimationDrawer swapDrawer;
    public final AnimationDrawer scaleDownDrawer;
    public final ShapeDrawer wormDrawer;
    public final ShapeDrawer fillDrawer;
    public final ThinWormDrawer thinWormDrawer;

    public IndicatorPainter(IndicatorConfig config) {
        this.config = config;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        this.colorDrawer = new AnimationDrawer(config, fill);
        this.scaleDrawer = new AnimationDrawer(config, fill);
        this.slideDrawer = new AnimationDrawer(config, fill);
        this.dropDrawer = new AnimationDrawer(config, fill);
        this.swapDrawer = new AnimationDrawer(config, fill);
        this.scaleDownDrawer = new AnimationDrawer(config, fill);
        this.wormDrawer = new ShapeDrawer(config, fill);
        this.fillDrawer = new ShapeDrawer(config, stroke);
        this.thinWormDrawer = new ThinWormDrawer(config, fill);
    }

    public void drawPlain(Canvas canvas, boolean selected) {
        this.paint.setColor(this.config.unselectedColor);
        if (selected) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(Math.max(1, this.config.strokeWidth));
        }
        canvas.drawCircle(this.x, this.y, this.config.selectedColor, this.paint);
    }
}
