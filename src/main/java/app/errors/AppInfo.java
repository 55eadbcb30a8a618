package app.errors;

import android.content.Context;
import android.content.pm.PackageInfo;

import io.privonor.sdk.DateFormatter;
import io.privonor.sdk.DeviceContext;

import org.json.JSONException;
import org.json.JSONObject;

/** The "app" context of an error report: package, version name and code, when the app started. */
public final class AppInfo implements JsonSerializable {
    private static final long START = System.currentTimeMillis();
    public final String identifier;
    public final String version;
    public final Long build;
    public final String startTime;

    public AppInfo(DeviceContext sdk) {
        Context context = sdk.context;
        this.identifier = context.getPackageName();
        String version = null;
        Long build = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(this.identifier, 0);
            version = info.versionName;
            build = (long) info.versionCode;
        } catch (Exception e) {
            // Unknown version: both are left out.
        }
        this.version = version;
        this.build = build;
        this.startTime = DateFormatter.format(START);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("app_identifier", this.identifier).put("app_start_time", this.startTime);
        if (this.version != null) {
            json.put("app_version", this.version);
        }
        if (this.build != null) {
            json.put("app_build", this.build);
        }
        return json;
    }
}
