/*
 * Opens a web flow for a given URL through an ActivityResultLauncher registered per Context.
 * launch removes the URL's query, adds a redirectUri built from the app manifest's deep-link
 * scheme and host metadata, caches the result in redirectUrl, and records the URL's scheme and
 * host as the Decryptor singleton's origin. It then adds device and app details as query
 * parameters, stores the logger on the registry and launches. One process-wide instance is shared
 * through getInstance.
 */
package com.prirador.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.auth.l_2;

import crypto.Decryptor;

import deeplink.DeepLinkInfo;

import java.util.HashMap;

public final class DeepLinkLauncher {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * built object.
     */
    public static volatile DeepLinkLauncher instance;
    /**
     * Last built redirect URL; it starts empty, so the first launch always rebuilds it.
     */
    public String redirectUrl = "";
    public final l_2 registry = new l_2(19);

    /**
     * Double-checked locking: once the instance is set, the fast path skips the lock, and the
     * re-check inside the lock stops two racing callers from each creating an instance.
     */
    public static DeepLinkLauncher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DeepLinkLauncher.class) {
            DeepLinkLauncher deepLinkLauncher = instance;
            if (deepLinkLauncher != null) {
                return deepLinkLauncher;
            }
            DeepLinkLauncher deepLinkLauncher2 = new DeepLinkLauncher();
            instance = deepLinkLauncher2;
            return deepLinkLauncher2;
        }
    }

    public final void launch(Context context, String url, NetworkLogger logger) {
        StringBuffer sb;
        String current = this.redirectUrl;
        // True only when a redirect URL is stored and equals url exactly; the stored value carries
        // the added redirectUri parameter, so passing the same raw URL again still rebuilds it.
        boolean isSameUrl = !(current != null ? current.length() == 0 : true) && this.redirectUrl.equals(url);
        if (!isSameUrl) {
            try {
                Uri deepLink = Uri.parse(url);
                Uri.Builder builder = deepLink.buildUpon();
                builder.clearQuery();
                DeepLinkInfo getManifestDefaultDeepLink = null;
                ApplicationInfo packageItemInfo = null;
                try {
                    packageItemInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    String string = packageItemInfo.metaData.getString("prirador.deeplink.host");
                    String scheme = packageItemInfo.metaData.getString("prirador.deeplink.scheme");
                    getManifestDefaultDeepLink = new DeepLinkInfo(scheme, string, 2);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, no redirect is added and redirectUrl keeps its
                    // previous value, which may still be empty.
                    e.printStackTrace();
                }
                DeepLinkInfo deepLinkInfo = getManifestDefaultDeepLink;
                if (deepLinkInfo != null) {
                    builder.appendQueryParameter("redirectUri", String.format("%s://%s", deepLinkInfo.scheme, deepLinkInfo.host));
                    this.redirectUrl = builder.build().toString();
                }
                // The origin is set even when no redirect was built, and it comes from the
                // incoming URL rather than the rebuilt one.
                Decryptor.getInstance().origin = deepLink.getScheme() + "://" + deepLink.getHost();
            } catch (Exception e2) {
                e2.printStackTrace();
                // Any other failure, such as an absent metadata bundle, ends the call without
                // launching.
                return;
            }
        }
        l_2 launchers = this.registry;
        String redirect = this.redirectUrl;
        // Launchers are kept in a map keyed by Context, so nothing is launched unless one was
        // registered for this exact context.
        HashMap hashMap = (HashMap) launchers.t;
        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) hashMap.get(context);
        if (activityResultLauncher != null) {
            String launchUrl = redirect;
            if (redirect != null) {
                try {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    // withDeviceId is never read again, but it appends to the same buffer, so
                    // deviceId still comes first; all values are appended as-is, without URL
                    // encoding.
                    sb = new StringBuffer(redirect);
                    StringBuffer withDeviceId = sb.append("&deviceId=" + androidId);
                    StringBuffer withPackage = sb.append("&package=" + context.getPackageName());
                    StringBuffer withPlatform = withPackage.append("&platform=" + "android");
                    StringBuffer withOsVersion = withPlatform.append("&osVersion=" + String.valueOf(Build.VERSION.SDK_INT));
                    StringBuffer withManufacturer = withOsVersion.append("&manufacturer=" + Build.MANUFACTURER);
                    StringBuffer withVersionName = withManufacturer.append("&appVersionName=" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                    StringBuffer withVersionCode = withVersionName.append("&appVersionCode=" + String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
                    StringBuffer withSdkVersion = withVersionCode.append("&sdkVersion=" + "1.1.5");
                    launchUrl = withSdkVersion.toString();
                } catch (PackageManager.NameNotFoundException e3) {
                    // If package info cannot be read, launchUrl stays the plain redirect URL with
                    // none of the added fields.
                    e3.printStackTrace();
                }
            }
            Uri parse = Uri.parse(launchUrl);
            // The logger is stored on the registry just before launching and replaces any earlier
            // one.
            launchers.u = logger;
            ((ActivityResultLauncher<Uri>) activityResultLauncher).launch(parse);
        }
    }
}
