/*
 * Implements r0.f with a mode field, but both callbacks are empty. f ignores the GlideException,
 * and h switches on mode without acting in either branch, so attaching this listener has no
 * visible effect.
 */
package galvino.instant.payout.util;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class DrawableLoadListener implements r0.f {

    public final int mode;

    public DrawableLoadListener(int loadMode) {
        mode = loadMode;
    }

    @Override
    public void f(GlideException e) {
    }

    @Override
    public void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0 -> {

            }
            default -> {

            }
        }
    }
}
