/*
 * Builds one of two event blocks, chosen by mode: the user block, or the device, os and app
 * context block. The same three Object fields are reused in both modes and hold different types in
 * each. toJson casts them back to match the mode.
 */
package app.errors;

import io.privonor.sdk.DeviceContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContextsJson implements JsonSerializable {
    public final int mode;
    public final Object deviceOrId;
    public final Object osOrUsername;
    public final Object appOrExtras;

    // mode 1 builds the user block, otherwise the device, os and app contexts
    public ContextsJson(DeviceContext sdk, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.deviceOrId   = new DeviceInfo(sdk);
            this.osOrUsername = new ErrorDetails(sdk);
            this.appOrExtras  = new AppInfo(sdk);
            return;
        }
        this.appOrExtras  = new HashMap();
        // User mode reads the id and the username from settings keys f and c, using unknown when a
        // key is absent.
        this.deviceOrId   = sdk.settings.getString("f", "unknown");
        this.osOrUsername = sdk.settings.getString("c", "unknown");
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Mode 0 writes the three context objects, and any other mode value is serialized as the
        // user block.
        switch (this.mode) {
            case 0:
                JSONObject json = new JSONObject();
                DeviceInfo deviceInfo = (DeviceInfo) this.deviceOrId;
                if (deviceInfo != null) {
                    json.put("device", deviceInfo.toJson());
                }
                ErrorDetails errorDetails = (ErrorDetails) this.osOrUsername;
                if (errorDetails != null) {
                    json.put("os", errorDetails.toJson());
                }
                AppInfo appInfo = (AppInfo) this.appOrExtras;
                if (appInfo != null) {
                    json.put("app", appInfo.toJson());
                }
                return json;
            default:
                java.lang.String user = (String) this.osOrUsername;
                java.lang.String id  = (String) this.deviceOrId;
                HashMap map = (HashMap) this.appOrExtras;
                JSONObject userJson = new JSONObject().put("id", id).put("username", user);
                // Extras are added after id and username, so an extra keyed id or username
                // replaces them; the constructor leaves this map empty.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    userJson.put((String) entry.getKey(), entry.getValue());
                }
                return userJson;
        }
    }
}
