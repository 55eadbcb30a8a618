/*
 * Runs on a Timer thread and posts the carousel runnable to a Handler, so the page change runs on
 * that Handler's thread rather than the timer's. Both mode values post the same way.
 */
package app.handlers;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTimerTask extends TimerTask {
    public final int mode;
    public final Handler handler;
    public final Runnable runnable;

    public HandlerPostTimerTask(Handler handler, CarouselRunnable runnable,int mode) {
        super();
        this.mode = mode;
        this.handler = handler;
        this.runnable = runnable;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                handler.post(runnable);
                break;
            default:
                handler.post(runnable);
                break;
        }
    }
}
