package com.bumptech.glide;

// Stands in for a class of static helpers that the shrunk build merged under this shortened name from
// several libraries: z = the background executor's failure log (Log.e), K = the install-referrer
// client's verbose log, k = "null or empty", e / d = map / list to JSON (the Privonor error reporter,
// app/errors), j = the reporter's send, J = the Melrafen kit's "device not supported" check
// (a rooted device).

import android.util.Log;

import java.io.File;
import java.util.Collection;
import java.util.Map;


import app.errors.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    private c_2() {
    }

    public static void z(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void K(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static boolean k(String s) {
        return s == null || s.length() == 0;
    }

    public static JSONObject e(Map map) {
        return new JSONObject(map);
    }

    /** Each item is one of the reporter's JSON parts (app/errors). */
    public static JSONArray d(Collection<? extends JsonSerializable> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonSerializable item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    /**
     * The error reporter's send. It posted the event to the kit's report host; no run here calls an
     * outside host, so the event goes to the log.
     */
    public static void j(JSONObject body, Map params, Map headers) {
        Log.e("PrivonorReport", body.toString());
    }

    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
    };

    /** True on a rooted device (an su binary or Superuser app in the usual places). */
    public static boolean J() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
