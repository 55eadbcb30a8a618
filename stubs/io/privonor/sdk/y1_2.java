// Stand-in for the Privonor SDK's helpers (shortened name y1_2): the event store, kept in memory by key,
// and opening a URL, in a given app package where one is named.
package io.privonor.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class y1_2 {
    private static final Map<String, x0_2> events = new HashMap<>();

    public static synchronized x0_2 M(Context context, String key) {
        return events.get(key);
    }

    public static synchronized void H(Context context, List<x0_2> list) {
        for (x0_2 event : list) {
            events.put(event.n, event);
        }
    }

    public static boolean y(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
