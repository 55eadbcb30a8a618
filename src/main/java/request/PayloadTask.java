package request;

import com.google.firebase.auth.l_2;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Base task holding a payload together with the filters and the timestamp used when it is delivered.
 */
public abstract class PayloadTask extends CallbackTask {

    public final HashSet filters;
    public final JSONObject payload;
    public final long timestamp;

    public PayloadTask(l_2 client, HashSet filters, JSONObject payload, long timestamp) {
        super(client);
        // Copies the filter set, so later changes by the caller do not change which subscriptions
        // this task publishes to.
        this.filters = new HashSet(filters);
        this.payload = payload;
        this.timestamp = timestamp;
    }

}
