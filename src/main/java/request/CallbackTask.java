/*
 * Base for background tasks tied to one client. When a task finishes on the main thread, it clears
 * listener.current and asks the listener to run its next task, if a listener was set.
 */
package request;

import android.os.AsyncTask;

import app.indicator.AdHandler;

import com.google.firebase.auth.l_2;

/**
 * Base AsyncTask that notifies its handler once it has finished.
 */
public abstract class CallbackTask extends AsyncTask {

    public final l_2 client;
    public AdHandler listener;

    public CallbackTask(l_2 client) {
        this.client = client;
    }

    @Override
    public void onPostExecute(Object o) {
        // Subclasses must return a String or null from doInBackground, or this cast throws.
        deliverResult((String) o);
    }

    public void deliverResult(String s) {
        if (listener != null) {
            listener.current = null;
            listener.runNextTask();
        }
    }

}
