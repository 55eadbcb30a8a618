package drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import indicator.IndicatorConfig;

import model.Identifiable;
import point.FillValue;

/**
 * Draws the animated dot of one page-indicator animation (colour, scale, slide, drop, swap,
 * scale-down). The dot is the config's radius (held in IndicatorConfig.selectedColor, as in
 * app.indicator.AdHandler) in the config's colour; a FillValue, when given, sets colour and radius.
 */
public class AnimationDrawer {
    public final Object config;
    public final Object paint;

    public AnimationDrawer(IndicatorConfig config, Paint paint) {
        this.config = config;
        this.paint = paint;
    }

    public void drawAtPosition(Canvas canvas, Identifiable value, int position, int x, int y) {
        draw(canvas, value, x, y);
    }

    public void draw(Canvas canvas, Identifiable value, int x, int y) {
        IndicatorConfig c = (IndicatorConfig) this.config;
        Paint p = (Paint) this.paint;
        float radius = c.selectedColor;
        int color = c.unselectedColor;
        if (value instanceof FillValue) {
            radius = ((FillValue) value).radius;
            color = ((FillValue) value).color;
        }
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        canvas.drawCircle(x, y, radius, p);
    }
}
