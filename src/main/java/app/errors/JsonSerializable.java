package app.errors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of an error report (event, exception chain, frame, device, os, app, sdk, user) that
 * writes itself as a JSON object.
 */
public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
