/*
 * Receives image-load callbacks for the task-details screen, with one listener per image view
 * picked by viewIndex. On success, h passes the drawable to setFallbackBackground, which puts the
 * ic_user_green drawable behind the matching view. f, which receives a GlideException, does
 * nothing.
 */
package app.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.TaskDetailsActivity;

public final class TaskDetailsImageListener implements r0.f {
    public final int viewIndex;
    public final TaskDetailsActivity activity;

    public TaskDetailsImageListener(TaskDetailsActivity activity, int viewIndex) {
        this.viewIndex = viewIndex;
        this.activity = activity;
    }


    @Override
    public void f(GlideException glideException) {
    }


    @Override
    public void h(Object obj, Object obj2, s0.e loadTarget, DataSource dataSource, boolean z) {
        // The cast expects a Drawable; any other result type throws ClassCastException before a
        // background is set.
        Drawable drawable = (Drawable) obj;
        switch (viewIndex) {
            case 0:
                setFallbackBackground(drawable);
                break;
            case 1:
                setFallbackBackground(drawable);
                break;
            default:
                setFallbackBackground(drawable);
                break;
        }
    }

    /**
     * Index 0 maps to iconImage and 1 to imagesImage. Every other value, negatives included, maps
     * to youtubeImage. The drawable is loaded through the application context's resources.
     */
    public boolean setFallbackBackground(Drawable drawable) {
        switch (viewIndex) {
            case 0:
                activity.iconImage.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.ic_user_green));
                break;
            case 1:
                activity.imagesImage.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.ic_user_green));
                break;
            default:
                activity.youtubeImage.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.ic_user_green));
                break;
        }
        return false;
    }
}
