/*
 * Implements r0.f to hide a ProgressBar. h sets the bar to GONE in every mode, while f leaves it
 * unchanged.
 */
package galvino.instant.payout.util;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ProgressBarHider implements r0.f {

    public final ProgressBar progressBar;
    public final int mode;


    public ProgressBarHider(ProgressBar targetBar, int loadMode) {
        mode = loadMode;
        progressBar = targetBar;
    }

    @Override
    public void f(GlideException e) {
        // Do nothing on failure.
    }

    @Override
    public void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            // Both branches hide the bar, so mode has no effect here.
            case 0 -> progressBar.setVisibility(View.GONE);
            default -> progressBar.setVisibility(View.GONE);
        }
    }
}
