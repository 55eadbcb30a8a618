// Stands in for the Privonor SDK's callback of a backend action (shortened name e), made by the
// first commit's offerwall.webview.BackgroundTask for the action broadcast ("c" the action, "a"
// and "b" its identifiers). The task is held as an Object: the stand-in needs nothing of it.
package io.privonor.sdk;

import android.content.Context;
import android.util.Log;

public final class e {
    public final Object task;
    public final Context context;
    public final String c;
    public final String a;
    public final String b;

    public e(Object task, Context context, String c, String a, String b) {
        this.task = task;
        this.context = context;
        this.c = c;
        this.a = a;
        this.b = b;
    }

    /** The backend's answer to the action. */
    public void onResult(boolean success) {
        Log.d("Privonor", "action " + c + " (" + a + ", " + b + ") " + (success ? "done" : "failed"));
    }
}
