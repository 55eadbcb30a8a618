// Stands in for the Privonor SDK's backend (shortened name l0_2), one per process: its actions and
// tracked events are kept in memory (actions, events) and logged; an action succeeds at once.
package io.privonor.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class l0_2 {
    private static l0_2 instance;

    /** Each action as "a:b". */
    public final List<String> actions = Collections.synchronizedList(new ArrayList<>());
    /** Each tracked event as "name|category|params". */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized l0_2 H(Context context) {
        if (instance == null) {
            instance = new l0_2();
        }
        return instance;
    }

    /** Runs the backend action (a, b) and reports to callback. */
    public void s(Context context, String a, String b, e callback) {
        actions.add(a + ":" + b);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /** Tracks an event of the given category with its parameters. */
    public void u(Context context, String event, String category, JSONObject params, String value, String currency, boolean immediate) {
        events.add(event + "|" + category + "|" + params);
        Log.d("Privonor", "event " + event + " " + params);
    }
}
