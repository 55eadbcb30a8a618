/*
 * Serializes a JSON payload in the background. Back on the main thread, it publishes the string to
 * each registered subscription whose id is in the task's filters, then lets the base class move
 * the listener to its next task. Mode 0 always serializes and publishes through publishPayload.
 * Other modes compare the payload with client.a() first, skip it when equal, and otherwise pass it
 * to client.b before serializing. These modes publish through publishChangedPayload, and only a
 * non-empty string is published.
 */
package request;

import android.text.TextUtils;

import com.google.firebase.auth.l_2;

import session.Subscription;

import tracking.SubscriberRegistry;

import util.JsonUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * AsyncTask for serializing payloads in a background thread.
 * Prepares a representation of the payload and notifies listeners of the payload being sent.
 */
public final class SendTask extends PayloadTask {

    // 0 always sends the payload; any other mode sends it only when it has changed
    public final int mode;

    /**
     * The base constructor copies filters, so later changes to the caller's set do not change who
     * receives this payload.
     */
    public SendTask(l_2 client, HashSet filters, JSONObject preparedPayload, long timestamp, int mode) {
        super(client, filters, preparedPayload, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Both branches do the same thing; the mode is checked again inside preparePayload.
        switch (mode) {
            case 0:
                return preparePayload();
            default:
                return preparePayload();
        }
    }

    public final String preparePayload() {
        switch (mode) {
            case 0:
                String payloadString = payload.toString();
                return payloadString;
            default:
                final l_2 client = this.client;
                final JSONObject payload = this.payload;
                // An equal payload returns null, which deliverResult treats as nothing to publish.
                if (JsonUtils.isEqual(payload, client.a())) {
                    return null;
                }
                // Reached only when the comparison failed, so client.b is never called with a
                // matching payload.
                client.b(payload);

                return payload.toString();
        }
    }

    @Override
    public final void deliverResult(String s) {
        switch (mode) {
            case 0:
                notifyListeners(s);
                super.deliverResult(s);
                return;
            default:
                // isEmpty covers both null and "", so an unchanged payload publishes nothing.
                if (!TextUtils.isEmpty(s)) {
                    notifyListeners(s);
                }
                // Called in every case, so the listener moves on even when nothing was published.
                super.deliverResult(s);
                return;
        }
    }

    public final void notifyListeners(String s) {
        final HashSet filters = this.filters;
        final long timestamp = this.timestamp;
        switch (mode) {
            case 0:
                SubscriberRegistry registry = SubscriberRegistry.instance;
                // Nothing is published when no registry exists, but the listener still advances
                // afterwards.
                if (registry != null) {
                    // Only subscriptions whose id is in filters receive the payload, together with
                    // the task's timestamp.
                    for (Subscription subscription : Collections.unmodifiableCollection(registry.subscriptions)) {
                        if (filters.contains(subscription.id)) {
                            subscription.publisher.publishPayload(s, timestamp);
                        }
                    }
                }
                return;
            default:
                registry = SubscriberRegistry.instance;
                if (registry != null) {
                    for (Subscription subscription : Collections.unmodifiableCollection(registry.subscriptions)) {
                        if (filters.contains(subscription.id)) {
                            subscription.publisher.publishChangedPayload(s, timestamp);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0:
                String s = (String) o;
                deliverResult(s);
                return;
            default:
                s = (String) o;
                deliverResult(s);
                return;
        }
    }
}
