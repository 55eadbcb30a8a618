package util;

import org.json.JSONObject;

/** JSON helpers of the payload publisher (request.SendTask). */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Same content: both null, or equal text (keys in the same order). */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) return a == b;
        return a.toString().equals(b.toString());
    }
}
