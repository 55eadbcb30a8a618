/*
 * Serializes a fixed SDK name and version pair for the sdk key of an event.
 */
package app.errors;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfo implements JsonSerializable {
    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", "vendor.java.android").put("version", "1.0.0");
    }
}
