/*
 * Serializes, depending on which constructor set mode, either the debug_meta block or a message
 * wrapped under formatted. The debug_meta block holds the SDK version numbers and a proguard image
 * entry.
 */
package app.errors;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DebugMeta implements JsonSerializable {
    public final int mode;
    public final Object data;

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.mode) {
            case 0:
                JSONObject object = new JSONObject();
                JSONObject sdkInfo = new JSONObject();
                sdkInfo.put("sdk_name", "android");
                // The ExtraMap(1) holds 2.2.2 split on dots, so major, minor and patch each parse
                // to 2; a list with fewer than three parts would throw here.
                List versionParts = (List) ((ExtraMap) this.data).data;
                sdkInfo.put("version_major", Integer.parseInt((String) versionParts.get(0)));
                sdkInfo.put("version_minor", Integer.parseInt((String) versionParts.get(1)));
                sdkInfo.put("version_patchlevel", Integer.parseInt((String) versionParts.get(2)));
                object.put("sdk_info", sdkInfo);
                JSONArray images = new JSONArray();
                images.put(new JSONObject().put("uuid", "d6a6e4eb-58a6-4b7f-b632-0d6bb8a1a1c0").put("type", "proguard"));
                object.put("images", images);
                return object;
            default:
                String formatted = (String) data;
                return new JSONObject().put("formatted", formatted);
        }
    }

    /**
     * Each construction splits the version string anew.
     */
    public DebugMeta() {
        this.mode = 0;
        this.data = new ExtraMap(1);
    }

    /**
     * Message form, for which toJson yields an object whose formatted key holds this text.
     */
    public DebugMeta(String formatted) {
        this.mode = 1;
        this.data = formatted;
    }
}
