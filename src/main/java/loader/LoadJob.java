package loader;

import android.os.AsyncTask;

import app.indicator.AdHandler;

/**
 * A job of AdHandler's serial load queue (kind 2): it runs on the queue's one thread and, once
 * done, frees the queue and starts the next job, as request.CallbackTask does for kind 3.
 */
public abstract class LoadJob extends AsyncTask<Object, Void, Object> {
    public AdHandler listener;

    @Override
    protected void onPostExecute(Object result) {
        if (this.listener != null) {
            this.listener.current = null;
            this.listener.runNextTask();
        }
    }
}
