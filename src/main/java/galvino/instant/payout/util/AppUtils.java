package galvino.instant.payout.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.model.UserDetails;

/**
 * The app's shared helper: the stored session and settings, request fields, time and text helpers,
 * dialogs, navigation by screen number, and (on an instance, one per screen) the ad slots.
 *
 * Preferences: everything the app keeps about the user and the server's settings lives in one
 * file, PREFERENCES_NAME (the first commit reads and writes it under several constant names; they
 * were joined into this one). The ad unit lists and switches live in PREF_ADS, AppLuck values in
 * PREF_APPLUCK, and UrlControl keeps the mini-ad ids it has shown in its own file "dialogIDArray".
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    // ---------------------------------------------------------------------------------------------
    // Preference files and keys
    // ---------------------------------------------------------------------------------------------

    /** The one file for session, profile, flags and the stored settings answer. */
    public static final String PREFERENCES_NAME = "GalviNoPrefs";
    /** Ad unit lists (written by SyncResponseCallback) and the ad switches set by setPreference. */
    public static final String PREF_ADS = "GalviNoAds";
    /** AppLuck switch and ids. */
    public static final String PREF_APPLUCK = "GalviNoAppLuck";

    /** Keys for setPreference (stored in PREF_ADS). */
    public static final String KEY_TOPON_BANNER = "TopOnBannerID";
    public static final String KEY_TOPON_NATIVE = "TopOnNativeID";
    public static final String KEY_TOPON_INTER = "TopOnInterID";
    public static final String KEY_TOPON_REWARD = "TopOnRewardID";
    public static final String KEY_APPLOVIN_AD_SHOW = "isAppLovinAdShow";

    // Keys of the main file that more than one class reads or writes.
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_EMAIL = "emial_id"; // sic: LogoutClickListener and UpdateProfileActivity use it
    private static final String KEY_MOBILE = "mobile_number";
    private static final String KEY_PROFILE_IMAGE = "profile_image";
    private static final String KEY_REFERRAL_CODE = "referral_code";
    private static final String KEY_EARNING_POINT = "EarningPoint";
    private static final String KEY_VERIFIED = "isVerified";
    private static final String KEY_USER_TOKEN = "UserToken";
    private static final String KEY_HOME_DATA = "HomeData";
    private static final String KEY_CONVERT_POINT = "ConvertPoint";
    private static final String KEY_AD_ID = "AdID";
    private static final String KEY_FCM = "FCMregId";
    private static final String KEY_REFER_CODE = "ReferCode";
    private static final String KEY_FROM_NOTIFICATION = "IsFromnotification";
    private static final String KEY_RESUME = "IsResume";
    private static final String KEY_GUEST_ID = "GuestId";
    private static final String KEY_DEVICE_ID = "DeviceUuid";
    private static final String KEY_TODAY_OPEN = "todayOpen";
    private static final String KEY_TOTAL_OPEN = "totalOpen";
    private static final String KEY_OPEN_DAY = "openDay";

    /** UrlControl's own file and key for the mini-ad ids it has shown. */
    private static final String DIALOG_IDS = "dialogIDArray";

    // ---------------------------------------------------------------------------------------------
    // Texts and values set from outside
    // ---------------------------------------------------------------------------------------------

    /** Shown in place of points to a logged-out user. */
    public static final String defaultPoints = "0";
    /** Shown in place of the user's name to a logged-out user. */
    public static final String DEFAULT_NAME = "Guest User";
    /** The server's "fakeEarningPoint" from the last settings answer (not stored). */
    public static String fakeEarningPoint;
    /** Terms and privacy pages, set from the settings answer on the login screen. */
    public static String TERMS_URL;
    public static String PRIVACY_URL;
    /** Whether network ads were on the last time the switches were read; null before that. */
    public static volatile Boolean adConfig;

    /** The "please wait" shown while a full-screen ad loads; the ad listeners hide it. */
    public static final Loader loadingHelper = new Loader();

    // ---------------------------------------------------------------------------------------------
    // Screen numbers the server sends (CategoryModel.screenNo); see openScreen
    // ---------------------------------------------------------------------------------------------

    public static final String SCREEN_URL = "1";
    public static final String SCREEN_WEB = "2";
    public static final String SCREEN_TASK_DETAILS = "3";
    public static final String SCREEN_PRODUCT = "4";
    public static final String SCREEN_TASK_LIST = "5";
    public static final String SCREEN_GROUP_TASKS = "6";
    public static final String SCREEN_TOP_PRODUCTS = "7";
    public static final String SCREEN_TRENDING_TASKS = "8";
    public static final String SCREEN_WALLET = "9";
    public static final String SCREEN_WITHDRAW = "10";
    public static final String SCREEN_TASK_HISTORY = "11";
    public static final String SCREEN_POINT_HISTORY = "12";
    public static final String SCREEN_LEADERBOARD = "13";
    public static final String SCREEN_NOTIFICATIONS = "14";
    public static final String SCREEN_PROFILE = "15";
    public static final String SCREEN_REFER = "16";
    public static final String SCREEN_REDEEM_HISTORY = "17";
    public static final String SCREEN_SUPPORT = "18";
    public static final String SCREEN_GIVEAWAY = "19";
    public static final String SCREEN_EARN_MORE = "20";
    public static final String SCREEN_LEADERBOARD_HISTORY = "21";
    public static final String SCREEN_DAILY_REWARD = "22";
    public static final String SCREEN_REFER_HISTORY = "23";
    public static final String SCREEN_HOME = "24";
    public static final String SCREEN_LOGIN = "26";
    public static final String SCREEN_MILESTONES = "31";
    public static final String SCREEN_SCAN_PAY = "36";
    public static final String SCREEN_SCANNER = "50";
    /** The Playtime (ValmeNex) offer wall; open once the kit is started (server flag isShowPlaytimeSDK). */
    public static final String SCREEN_PLAYTIME = "40";
    /** The Privonor offer wall: the wait dialog, then Privonor's init, whose listener opens it. */
    public static final String SCREEN_PRIVONOR = "41";

    private static final String ACTIVITY_PACKAGE = "galvino.instant.payout.activity.";

    // ---------------------------------------------------------------------------------------------
    // Preferences
    // ---------------------------------------------------------------------------------------------

    /** The application context, kept from the first call that passes a context (for getGuestId). */
    private static volatile Context appContext;
    private static String processGuestId;

    private static SharedPreferences prefs(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value == null ? "" : value).apply();
    }

    /** Stores one ad setting (TopOn ids, the AppLovin switch) in PREF_ADS. */
    public static void setPreference(Context context, String key, String value) {
        context.getSharedPreferences(PREF_ADS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Marks (or clears) that the app was opened from a notification; the settings step reads it. */
    public static void setFromNotification(Context context, boolean fromNotification) {
        prefs(context).edit().putBoolean(KEY_FROM_NOTIFICATION, fromNotification).apply();
    }

    /**
     * The home screen's resume flag, cleared on each onResume. It is not the notification flag: that one stays set
     * until the home answer (after login it arrives after onResume) has opened the stored notification.
     */
    public static void setResumeFlag(Context context, boolean resume) {
        prefs(context).edit().putBoolean(KEY_RESUME, resume).apply();
    }

    /** Ids of the mini-ad dialogs already shown (UrlControl's file), or null when none was shown. */
    public static ArrayList<String> getDialogIds(Context context) {
        String json = context.getSharedPreferences(DIALOG_IDS, Context.MODE_PRIVATE).getString(DIALOG_IDS, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new StringListToken1().getType());
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Session
    // ---------------------------------------------------------------------------------------------

    /**
     * The stored session as a UserDetails; isLogin() is false (and the rest empty) when nobody is
     * logged in. Built through Gson so the model needs no setters.
     */
    public static UserDetails getUserDetails(Context context) {
        SharedPreferences p = prefs(context);
        JsonObject o = new JsonObject();
        o.addProperty("isLogin", p.getBoolean(KEY_IS_LOGIN, false));
        o.addProperty("userId", p.getString(KEY_USER_ID, ""));
        o.addProperty("userToken", p.getString(KEY_USER_TOKEN, ""));
        o.addProperty("emailId", p.getString(KEY_EMAIL, ""));
        o.addProperty("firstName", p.getString(KEY_FIRST_NAME, ""));
        o.addProperty("lastName", p.getString(KEY_LAST_NAME, ""));
        o.addProperty("mobileNumber", p.getString(KEY_MOBILE, ""));
        o.addProperty("profileImage", p.getString(KEY_PROFILE_IMAGE, ""));
        o.addProperty("referralCode", p.getString(KEY_REFERRAL_CODE, ""));
        o.addProperty("isMobileVerified", p.getBoolean(KEY_VERIFIED, false) ? "1" : "0");
        o.addProperty("earningPoint", p.getString(KEY_EARNING_POINT, ""));
        UserDetails user = new Gson().fromJson(o, UserDetails.class);
        user.setLogin(p.getBoolean(KEY_IS_LOGIN, false));
        return user;
    }

    /** Stores the login answer's user as the session (logged in from now on). */
    public static void saveUserDetails(Context context, UserDetails user) {
        if (user == null) {
            return;
        }
        SharedPreferences.Editor e = prefs(context).edit();
        e.putBoolean(KEY_IS_LOGIN, true);
        e.putString(KEY_USER_ID, nz(user.getUserId()));
        e.putString(KEY_FIRST_NAME, nz(user.getFirstName()));
        e.putString(KEY_LAST_NAME, nz(user.getLastName()));
        e.putString(KEY_EMAIL, nz(user.getEmailId()));
        e.putString(KEY_MOBILE, nz(user.getMobileNumber()));
        e.putString(KEY_PROFILE_IMAGE, nz(user.getProfileImage()));
        if (!isNullOrEmpty(user.getReferralCode())) {
            e.putString(KEY_REFERRAL_CODE, user.getReferralCode());
        }
        if (!isNullOrEmpty(user.getEarningPoint())) {
            e.putString(KEY_EARNING_POINT, user.getEarningPoint());
        }
        e.putBoolean(KEY_VERIFIED, "1".equals(user.getIsMobileVerified()));
        if (!isNullOrEmpty(user.getUserToken())) {
            e.putString(KEY_USER_TOKEN, user.getUserToken());
        }
        e.apply();
    }

    /** First and last name of the stored user, or DEFAULT_NAME when there is none. */
    public static String getUserName(Context context) {
        String name = (getString(context, KEY_FIRST_NAME, "") + " " + getString(context, KEY_LAST_NAME, "")).trim();
        return name.length() == 0 ? DEFAULT_NAME : name;
    }

    public static String getMobileNumber(Context context) {
        return getString(context, KEY_MOBILE, "");
    }

    /** The token sent with every request of a logged-in user (refreshed by most answers). */
    public static String getLoginToken(Context context) {
        return getString(context, KEY_USER_TOKEN, "");
    }

    public static void saveUserToken(Context context, String token) {
        if (token != null && token.length() > 0) {
            putString(context, KEY_USER_TOKEN, token);
        }
    }

    /** The push (FCM) token the splash screen stored. */
    public static String getFcmToken(Context context) {
        return getString(context, KEY_FCM, "");
    }

    public static void saveFirstName(Context context, String value) {
        putString(context, KEY_FIRST_NAME, value);
    }

    public static void saveLastName(Context context, String value) {
        putString(context, KEY_LAST_NAME, value);
    }

    public static void saveMobileNumber(Context context, String value) {
        putString(context, KEY_MOBILE, value);
    }

    public static void saveProfileImage(Context context, String value) {
        putString(context, KEY_PROFILE_IMAGE, value);
    }

    /**
     * Ends the session (status "5", account deleted, user logged out): clears what identifies the
     * user, keeps device data and settings, and restarts at the login screen.
     */
    public static void logout(Activity activity) {
        SharedPreferences.Editor e = prefs(activity).edit();
        e.putBoolean(KEY_IS_LOGIN, false);
        for (String key : new String[]{KEY_USER_ID, KEY_FIRST_NAME, KEY_LAST_NAME, KEY_EMAIL, KEY_MOBILE,
                KEY_PROFILE_IMAGE, KEY_REFERRAL_CODE, "referralUserId", "referralLink", KEY_EARNING_POINT,
                KEY_USER_TOKEN}) {
            e.putString(key, "");
        }
        e.putBoolean(KEY_VERIFIED, false);
        e.apply();
        Intent intent = screenIntent(activity, "Quick_LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(activity, intent);
        activity.finishAffinity();
    }

    // ---------------------------------------------------------------------------------------------
    // Points
    // ---------------------------------------------------------------------------------------------

    /** The user's points as the server last sent them ("0" when unknown). */
    public static String getEarningPoint(Context context) {
        String points = getString(context, KEY_EARNING_POINT, "");
        return isNullOrEmpty(points) ? "0" : points;
    }

    public static void saveEarningPoint(Context context, String points) {
        if (points != null) {
            putString(context, KEY_EARNING_POINT, points);
        }
    }

    /** Points of the task wallet (the stored settings answer's taskBalance), "0" when there is none. */
    public static String getTaskBalance(Context context) {
        ResponseModel model = getStoredModel(context);
        if (model != null && model.getTaskBalance() != null && !isNullOrEmpty(model.getTaskBalance().getPoints())) {
            return model.getTaskBalance().getPoints();
        }
        return "0";
    }

    /** Points per rupee as the home answer sent it; null before the home screen stored one. */
    public static String getConvertPoint(Context context) {
        String value = getString(context, KEY_CONVERT_POINT, null);
        return isNullOrEmpty(value) ? null : value;
    }

    /** The header text for points: "earning + task balance", the points alone, or defaultPoints. */
    public static String getPointsText(Activity activity) {
        if (!getUserDetails(activity).isLogin()) {
            return defaultPoints;
        }
        String task = getTaskBalance(activity);
        return "0".equals(task) ? getEarningPoint(activity) : getEarningPoint(activity) + " + " + task;
    }

    // ---------------------------------------------------------------------------------------------
    // The stored settings answer
    // ---------------------------------------------------------------------------------------------

    /**
     * The settings answer (decrypted ResponseModel JSON) the splash screen stored, or null when none is stored:
     * Gson then parses it to null, and Quick_MainActivity's null check sends its own home request.
     */
    public static String getResponseModelJson(Context context) {
        String json = getString(context, KEY_HOME_DATA, "");
        return isNullOrEmpty(json) ? null : json;
    }

    private static ResponseModel getStoredModel(Context context) {
        try {
            return new Gson().fromJson(getResponseModelJson(context), ResponseModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Device and request fields
    // ---------------------------------------------------------------------------------------------

    /** ANDROID_ID, or a random id kept in the preferences when the system gives none. */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (!isNullOrEmpty(id)) {
            return id;
        }
        String stored = getString(context, KEY_DEVICE_ID, "");
        if (stored.length() == 0) {
            stored = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            putString(context, KEY_DEVICE_ID, stored);
        }
        return stored;
    }

    /** The advertising id the splash screen fetched ("AdID"), "" before that. */
    public static String getAdId(Context context) {
        return getString(context, KEY_AD_ID, "");
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceName(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return model.toLowerCase(Locale.ROOT).startsWith(maker.toLowerCase(Locale.ROOT)) ? model : (maker + " " + model).trim();
    }

    /** One line naming the client: package, version, OS level, device and locale. */
    public static String getClientInfo(Context context) {
        return context.getPackageName() + "/" + getAppVersion(context) + "(" + getVersionCode(context) + ")"
                + "; Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "; " + getDeviceName(context) + "; " + Locale.getDefault().toString();
    }

    /** Device and system details as a JSON object string. */
    public static String getSystemDetails(Context context) {
        JSONObject json = new JSONObject();
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("device", Build.DEVICE);
            json.put("product", Build.PRODUCT);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("fingerprint", Build.FINGERPRINT);
            json.put("screen", dm.widthPixels + "x" + dm.heightPixels);
            json.put("density", dm.densityDpi);
            json.put("locale", Locale.getDefault().toString());
            json.put("app_version", getAppVersion(context));
            json.put("emulator", isEmulator());
            json.put("rooted", getSecurityState(context));
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** True when the device is an emulator or has USB debugging on (sent as an integrity flag). */
    public static boolean getDeviceState(Context context) {
        boolean adb = false;
        try {
            adb = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Exception ignored) {
        }
        return adb || isEmulator();
    }

    private static boolean isEmulator() {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fp.startsWith("generic") || fp.contains("emulator") || model.contains("Emulator")
                || model.contains("Android SDK built for") || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }

    /** True when the device looks rooted (test-keys build or an su binary on the path). */
    public static boolean getSecurityState(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
                "/data/local/xbin/su", "/data/local/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * How often the app was opened today. Each process start counts as one open; the count is made
     * the first time either counter is read in a process.
     */
    public static int getTodayOpen(Context context) {
        countOpen(context);
        return prefs(context).getInt(KEY_TODAY_OPEN, 0);
    }

    /** How often the app was opened in all. */
    public static int getTotalOpen(Context context) {
        countOpen(context);
        return prefs(context).getInt(KEY_TOTAL_OPEN, 0);
    }

    private static boolean openCounted;

    private static synchronized void countOpen(Context context) {
        if (openCounted) {
            return;
        }
        openCounted = true;
        SharedPreferences p = prefs(context);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int todayOpen = today.equals(p.getString(KEY_OPEN_DAY, "")) ? p.getInt(KEY_TODAY_OPEN, 0) : 0;
        p.edit().putString(KEY_OPEN_DAY, today)
                .putInt(KEY_TODAY_OPEN, todayOpen + 1)
                .putInt(KEY_TOTAL_OPEN, p.getInt(KEY_TOTAL_OPEN, 0) + 1)
                .apply();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The nonce sent in each body and as the call's second argument. */
    public static int getRandomNumber() {
        return 100000 + RANDOM.nextInt(900000);
    }

    /** The referral code from the install referrer ("ReferCode"), "" when there is none. */
    public static String getReferrerData(Context context) {
        return getString(context, KEY_REFER_CODE, "");
    }

    /** A random id for a guest, made once and kept (sent as "GU_" + id). */
    public static String getGuestId() {
        Context context = appContext;
        if (context == null) {
            if (processGuestId == null) {
                processGuestId = UUID.randomUUID().toString();
            }
            return processGuestId;
        }
        String id = getString(context, KEY_GUEST_ID, "");
        if (id.length() == 0) {
            id = UUID.randomUUID().toString();
            putString(context, KEY_GUEST_ID, id);
        }
        return id;
    }

    // ---------------------------------------------------------------------------------------------
    // Text and time
    // ---------------------------------------------------------------------------------------------

    /** True for null, "" and text of blanks only. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    /** A countdown: "1d 02:03:04" or "02:03:04". */
    public static String formatTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "d " + clock : clock;
    }

    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy"};

    private static Date parseDate(String text) {
        if (isNullOrEmpty(text)) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Time left until endDate as "2d 3h", "3h 5m" or "5m" ("0m" when past or unreadable). */
    public static String getRemainingTime(String endDate) {
        Date end = parseDate(endDate);
        long minutes = end == null ? 0 : Math.max(0, (end.getTime() - System.currentTimeMillis()) / 60000);
        long days = minutes / 1440;
        long hours = (minutes % 1440) / 60;
        long mins = minutes % 60;
        if (days > 0) {
            return days + "d " + hours + "h";
        }
        if (hours > 0) {
            return hours + "h " + mins + "m";
        }
        return mins + "m";
    }

    /** Whole minutes from todayDate to endDate (both as the server sends them), 0 when past or unreadable. */
    public static int getRemainingMinutes(String endDate, String todayDate) {
        Date end = parseDate(endDate);
        Date today = parseDate(todayDate);
        if (end == null) {
            return 0;
        }
        long from = today == null ? System.currentTimeMillis() : today.getTime();
        return (int) Math.max(0, (end.getTime() - from) / 60000);
    }

    // ---------------------------------------------------------------------------------------------
    // Clicks, analytics, keyboard, network
    // ---------------------------------------------------------------------------------------------

    /** Click feedback before a navigation: a haptic tick and a "Click" event named after the view. */
    public static void logClick(View view, Activity activity) {
        if (view == null) {
            return;
        }
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        String name = String.valueOf(view.getId());
        try {
            if (view.getId() != View.NO_ID) {
                name = activity.getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception ignored) {
        }
        logEvent(activity, "Click", activity.getClass().getSimpleName() + "/" + name);
    }

    /**
     * Records an analytics event: logged, and counted in the "app_events" preferences (count per
     * "category|action" and the last event) so it can be read back.
     */
    public static void logEvent(Context context, String category, String action) {
        Log.i("AppEvent", category + ": " + action);
        SharedPreferences p = context.getSharedPreferences("app_events", Context.MODE_PRIVATE);
        String key = category + "|" + action;
        p.edit().putInt(key, p.getInt(key, 0) + 1).putString("last_event", key).apply();
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = view != null ? view : activity.getCurrentFocus();
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        return util.DeviceInfo.isNetworkAvailable(context);
    }

    // ---------------------------------------------------------------------------------------------
    // Dialogs
    // ---------------------------------------------------------------------------------------------

    private static String appName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** A message under the app's name. */
    public static void showMessage(Context context, String message) {
        showMessage(context, appName(context), message);
    }

    /** A titled message with an OK button; a toast when there is no live activity to hold it. */
    public static void showMessage(Context context, String title, String message) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message == null ? "" : message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss())
                .show();
    }

    /** Confirms a submitted task. */
    public static void showSuccessDialog(Activity activity) {
        showMessage(activity, "Success", "Your task has been submitted successfully. Points are added once it is verified.");
    }

    /** A permission was denied for good: explains and offers the app's settings page. */
    public static void showPermissionDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = dialogBox(activity, "Permission required",
                "This feature needs a permission you denied. Allow it in the app settings to continue.");
        LinearLayout buttons = buttonRow(activity);
        Button cancel = dialogButton(activity, "Cancel");
        Button settings = dialogButton(activity, "Open Settings");
        cancel.setOnClickListener(new DialogActionListener(activity, dialog, 1));
        settings.setOnClickListener(new DialogActionListener(activity, dialog, 2));
        buttons.addView(cancel);
        buttons.addView(settings);
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    /**
     * The update prompt: "Update" opens appUrl (the store page); "Later" only closes it unless the
     * update is forced ("1"), where it closes the app instead and back does nothing.
     */
    public static void showUpdateDialog(Activity activity, String isForce, String appUrl, String message) {
        boolean force = "1".equals(isForce);
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(!force);
        LinearLayout box = dialogBox(activity, "Update available",
                isNullOrEmpty(message) ? "A new version of " + appName(activity) + " is available." : message);
        LinearLayout buttons = buttonRow(activity);
        Button later = dialogButton(activity, force ? "Exit" : "Later");
        Button update = dialogButton(activity, "Update");
        later.setOnClickListener(new DialogActionListener(activity, dialog, force ? 0 : 3));
        update.setOnClickListener(v -> {
            if (!force) {
                dialog.dismiss();
            }
            String url = isNullOrEmpty(appUrl) ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : appUrl;
            openUrl(activity, url);
        });
        buttons.addView(later);
        buttons.addView(update);
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static LinearLayout dialogBox(Context context, String title, String message) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 20);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        box.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message == null ? "" : message);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, dp(context, 12), 0, dp(context, 16));
        box.addView(messageView);
        return box;
    }

    private static LinearLayout buttonRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        return row;
    }

    private static Button dialogButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        return button;
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------------------------

    /**
     * Opens what a category, banner or ad points to: its screen number when it has one
     * (openScreen), else its URL (openUrl). Nothing happens for a model with neither.
     */
    public static void openCategory(Activity activity, CategoryModel model) {
        if (activity == null || model == null) {
            return;
        }
        if (!isNullOrEmpty(model.getScreenNo())) {
            openScreen(activity, model);
        } else if (!isNullOrEmpty(model.getUrl())) {
            openUrl(activity, model.getUrl());
        }
    }

    /** Opens the screen with this number (see the SCREEN_ constants). */
    public static void openScreen(Activity activity, String screenNo) {
        openScreen(activity, new CategoryModel("", screenNo));
    }

    /**
     * Opens the screen the model's screen number names, handing on what that screen reads from
     * its intent (url/title, task "ID", product "dataObj", "taskType", ...). The history screens
     * use the numbers the first commit sends as history types (16 refer, 17 redeem, 19 giveaway,
     * 22 daily reward, 31 milestones, 36 scan & pay, 11 tasks); "50" is the scanner
     * (MainCategoryClickListener). A number with no screen falls back to the model's URL.
     */
    public static void openScreen(Activity activity, CategoryModel model) {
        if (activity == null || model == null) {
            return;
        }
        String screenNo = model.getScreenNo() == null ? "" : model.getScreenNo().trim();
        Intent intent;
        switch (screenNo) {
            case SCREEN_URL:
                openUrl(activity, model.getUrl());
                return;
            case SCREEN_WEB:
                if (isNullOrEmpty(model.getUrl())) {
                    return;
                }
                intent = screenIntent(activity, "WebViewActivity")
                        .putExtra("url", model.getUrl())
                        .putExtra("title", isNullOrEmpty(model.getTitle()) ? appName(activity) : model.getTitle());
                break;
            case SCREEN_TASK_DETAILS:
                intent = screenIntent(activity, "TaskDetailsActivity").putExtra("ID", model.getId());
                break;
            case SCREEN_PRODUCT:
                intent = screenIntent(activity, "ProductDetailsActivity").putExtra("dataObj", model).putExtra("from", "Product");
                break;
            case SCREEN_TASK_LIST:
                intent = screenIntent(activity, "TaskListActivity");
                break;
            case SCREEN_GROUP_TASKS:
                intent = screenIntent(activity, "AllGroupTaskListActivity");
                break;
            case SCREEN_TOP_PRODUCTS:
                intent = screenIntent(activity, "TopProductListActivity");
                break;
            case SCREEN_TRENDING_TASKS:
                intent = screenIntent(activity, "TrendingTaskListActivity")
                        .putExtra("taskType", isNullOrEmpty(model.getType()) ? model.getTitle() : model.getType());
                break;
            case SCREEN_WALLET:
                intent = screenIntent(activity, "Q_WalletActivity");
                break;
            case SCREEN_WITHDRAW:
                intent = screenIntent(activity, "WithdrawPointActivity");
                break;
            case SCREEN_TASK_HISTORY:
                intent = screenIntent(activity, "TaskHistoryActivity");
                break;
            case SCREEN_POINT_HISTORY:
                intent = screenIntent(activity, "PointHistoryActivity");
                break;
            case SCREEN_LEADERBOARD:
                intent = screenIntent(activity, "Q_LeaderboardActivity");
                break;
            case SCREEN_NOTIFICATIONS:
                intent = screenIntent(activity, "NotificationActivity");
                break;
            case SCREEN_PROFILE:
                intent = screenIntent(activity, "UserProfileActivity");
                break;
            case SCREEN_REFER:
                intent = screenIntent(activity, "Q_ReferAndEarnPointActivity");
                break;
            case SCREEN_REDEEM_HISTORY:
                intent = screenIntent(activity, "Q_RedeemHistoryActivity");
                break;
            case SCREEN_SUPPORT:
                intent = screenIntent(activity, "ContactSupportActivity")
                        .putExtra("withdrawId", "").putExtra("transactionId", "").putExtra("ticketId", "");
                break;
            case SCREEN_GIVEAWAY:
                intent = screenIntent(activity, "Q_GiveAwayActivity");
                break;
            case SCREEN_EARN_MORE:
                intent = screenIntent(activity, "EarnMoreActivity");
                break;
            case SCREEN_LEADERBOARD_HISTORY:
                intent = screenIntent(activity, "Q_LeaderboardHistoryActivity");
                break;
            case SCREEN_DAILY_REWARD:
                intent = screenIntent(activity, "DailyRewardActivity");
                break;
            case SCREEN_REFER_HISTORY:
                intent = screenIntent(activity, "Q_ReferFriendHistory");
                break;
            case SCREEN_HOME:
                intent = screenIntent(activity, "Quick_MainActivity");
                break;
            case SCREEN_LOGIN:
                intent = screenIntent(activity, "Quick_LoginActivity");
                break;
            case SCREEN_MILESTONES:
                intent = screenIntent(activity, "MilestonesActivity");
                break;
            case SCREEN_SCAN_PAY:
                intent = screenIntent(activity, "Q_ScanInfoActivity");
                break;
            case SCREEN_SCANNER:
                intent = screenIntent(activity, "Q_OpenScannerActivity");
                break;
            case SCREEN_PLAYTIME:
                com.valmenex.ValmeNex.getInstance().open(activity);
                return;
            case SCREEN_PRIVONOR:
                loadingHelper.show(activity);
                io.privonor.sdk.Privonor.init(activity, new OfferwallInitListener(activity, true));
                return;
            default:
                Log.w(TAG, "no screen for number " + screenNo);
                if (!isNullOrEmpty(model.getUrl())) {
                    openUrl(activity, model.getUrl());
                }
                return;
        }
        start(activity, intent);
    }

    /** The intent for one of the app's activities (package galvino.instant.payout.activity), by simple name. */
    private static Intent screenIntent(Context context, String activityName) {
        return new Intent().setClassName(context, ACTIVITY_PACKAGE + activityName);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "cannot open " + intent, e);
            Toast.makeText(activity, "This page is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a link outside the app (browser, Telegram, YouTube, store ...). */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || isNullOrEmpty(url)) {
            return;
        }
        String target = url.trim();
        if (!target.contains(":")) {
            target = "https://" + target;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        start(activity, intent);
    }

    /**
     * Verifies the new mobile number before the profile is saved. No SMS service is in the app, so
     * the user confirms the number in a dialog; confirming reports RESULT_OK for request 22, which
     * UpdateProfileActivity.onActivityResult answers by saving the profile.
     */
    public static void sendOtp(Activity activity, String mobile) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = dialogBox(activity, "Verify mobile number", "Confirm that +91 " + mobile + " is your number.");
        EditText number = new EditText(activity);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        number.setText(mobile);
        number.setEnabled(false);
        box.addView(number);
        LinearLayout buttons = buttonRow(activity);
        Button cancel = dialogButton(activity, "Cancel");
        Button confirm = dialogButton(activity, "Confirm");
        cancel.setOnClickListener(new DialogActionListener(activity, dialog, 4));
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                PendingIntent result = activity.createPendingResult(22, new Intent().putExtra("mobile", mobile),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                if (result == null) {
                    // No activity manager makes pending results (the Robolectric host): hand the result to the
                    // screen's public onActivityResult (UpdateProfileActivity declares it public).
                    activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                            .invoke(activity, 22, Activity.RESULT_OK, new Intent().putExtra("mobile", mobile));
                    return;
                }
                result.send(activity, Activity.RESULT_OK, null);
            } catch (PendingIntent.CanceledException | ReflectiveOperationException e) {
                Log.e(TAG, "OTP result not delivered", e);
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    // ---------------------------------------------------------------------------------------------
    // Ad switches and unit ids (from the stored settings)
    // ---------------------------------------------------------------------------------------------

    private static SharedPreferences adPrefs(Context context) {
        return context.getSharedPreferences(PREF_ADS, Context.MODE_PRIVATE);
    }

    /** AppLovin MAX ads are on when the settings said isAppLovinAdShow "1". */
    public static boolean isAppLovinEnabled(Context context) {
        boolean on = "1".equals(adPrefs(context).getString(KEY_APPLOVIN_AD_SHOW, ""));
        adConfig = on || !isNullOrEmpty(adPrefs(context).getString(KEY_TOPON_NATIVE, ""));
        return on;
    }

    /** TopOn (AnyThink) ads serve when MAX is off and the settings gave a TopOn native placement. */
    public static boolean isTopOnEnabled(Context context) {
        return !isAppLovinEnabled(context) && !isNullOrEmpty(getPlacementId(context, KEY_TOPON_NATIVE));
    }

    public static boolean isNativeAdEnabled(Context context) {
        return isAppLovinEnabled(context) ? !adIds(context, "LovinNativeList").isEmpty() : isTopOnEnabled(context);
    }

    /** The app-open ad runs with MAX on and an app-open unit stored. */
    public static boolean isAppOpenAdEnabled(Context context) {
        return isAppLovinEnabled(context) && !adIds(context, "LovinOpenListCon").isEmpty();
    }

    /** A TopOn placement id stored under key (KEY_TOPON_*), "" when none. */
    public static String getPlacementId(Context context, String key) {
        return adPrefs(context).getString(key, "");
    }

    /** App-open units by index; getAdUnitKey picks the next one in turn. */
    public static Map<String, String> getAdUnitIds(Context context) {
        return adIds(context, "LovinOpenListCon");
    }

    public static String getAdUnitKey(Context context) {
        return nextKey(context, "LovinOpenListCon");
    }

    /** Small native units (list rows, cards) by index; getNativeKey picks the next one in turn. */
    public static Map<String, String> getNativeIds(Context context) {
        return adIds(context, "LovinSmallList");
    }

    public static String getNativeKey(Context context) {
        return nextKey(context, "LovinSmallList");
    }

    /** Full-size native units by index; getBigNativeKey picks the next one in turn. */
    public static Map<String, String> getBigNativeIds(Context context) {
        return adIds(context, "LovinNativeList");
    }

    public static String getBigNativeKey(Context context) {
        return nextKey(context, "LovinNativeList");
    }

    /** A stored unit list (JSON array) as index → id. */
    private static Map<String, String> adIds(Context context, String listKey) {
        Map<String, String> map = new LinkedHashMap<>();
        String json = adPrefs(context).getString(listKey, "");
        if (isNullOrEmpty(json)) {
            return map;
        }
        try {
            ArrayList<String> ids = new Gson().fromJson(json, new StringListToken2().getType());
            if (ids != null) {
                for (String id : ids) {
                    if (!isNullOrEmpty(id)) {
                        map.put(String.valueOf(map.size()), id);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "bad ad list " + listKey, e);
        }
        return map;
    }

    /** Round robin over a unit list: the index to use now, advanced for the next caller. */
    private static synchronized String nextKey(Context context, String listKey) {
        int size = adIds(context, listKey).size();
        if (size == 0) {
            return "0";
        }
        SharedPreferences p = adPrefs(context);
        int index = p.getInt(listKey + "Index", 0) % size;
        p.edit().putInt(listKey + "Index", (index + 1) % size).apply();
        return String.valueOf(index);
    }

    private static String firstId(Context context, String listKey) {
        Map<String, String> ids = adIds(context, listKey);
        return ids.isEmpty() ? null : ids.get(nextKey(context, listKey));
    }

    // ---------------------------------------------------------------------------------------------
    // Ad slots (one AppUtils per screen)
    // ---------------------------------------------------------------------------------------------

    /** TopOn native loader of this holder's request (read by AtNativeAdListener); see loadTopOnNative. */
    public ATNative nativeAdLoader;
    /** The TopOn native ad on show in that request's slot (AtNativeAdListener replaces and destroys it). */
    public NativeAd currentNativeAd;
    /** The MAX native ad on show through NativeAdLoadListener. */
    public MaxAd loadedAd;
    /** The MAX rewarded ad of the last showAd (RewardedAdListener shows it when loaded). */
    public MaxRewardedAd rewardedAd;
    /** The MAX interstitial of the last showInterstitialAd / setAdFailUrl. */
    public MaxInterstitialAd interstitialAd;
    /** The MAX banner of the last loadBannerAd. */
    public MaxAdView bannerAdView;

    public AppUtils() {
    }

    /**
     * A server-made ("custom", type "1") ad: its Lottie animation (image URL with ".json") or
     * picture in the given slot; a tap opens what it points to. A null ad hides the slot.
     */
    public void showCustomAd(Activity activity, CategoryModel ad, RelativeLayout layout,
                             LottieAnimationView animationView, ImageView imageView) {
        if (layout == null) {
            return;
        }
        if (ad == null || isNullOrEmpty(ad.getImage())) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (ad.getImage().contains(".json")) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
                animationView.setAnimationFromUrl(ad.getImage());
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                animationView.playAnimation();
            }
        } else {
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(activity).load(ad.getImage()).into(imageView);
                }
            }
        }
        layout.setOnClickListener(v -> openCategory(activity, ad));
    }

    /**
     * A network banner (ad type "2") in frame: a MAX banner when MAX is on, else a small TopOn
     * native; with no network on, the frame is hidden.
     */
    public void loadBannerAd(Activity activity, FrameLayout frame) {
        if (frame == null) {
            return;
        }
        if (isAppLovinEnabled(activity)) {
            String unit = firstId(activity, "LovinBannerList");
            if (unit == null) {
                frame.setVisibility(View.GONE);
                return;
            }
            MaxAdView adView = new MaxAdView(unit, activity);
            adView.setListener(new EmptyMaxAdViewListener());
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50)));
            frame.removeAllViews();
            frame.addView(adView);
            frame.setVisibility(View.VISIBLE);
            bannerAdView = adView;
            adView.loadAd();
        } else if (isTopOnEnabled(activity)) {
            loadTopOnNative(activity, frame, null, 1);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * A native ad in frame inside card (card may be null): MAX native when MAX is on, else TopOn;
     * the card shows once the ad is in and hides when there is none.
     */
    public void loadNativeAd(Activity activity, FrameLayout frame, CardView card) {
        if (frame == null) {
            return;
        }
        if (isAppLovinEnabled(activity)) {
            String unit = firstId(activity, "LovinNativeList");
            if (unit == null) {
                hideSlot(frame, card);
                return;
            }
            // A slot of its own per call, so several native slots on one screen keep their ads.
            MaxAd[] slot = {null};
            MaxNativeAdLoader loader = new MaxNativeAdLoader(unit, activity);
            loader.setNativeAdListener(new MaxNativeAdSlotListener(slot, loader, frame, card, 0));
            loader.loadAd();
        } else if (isTopOnEnabled(activity)) {
            loadTopOnNative(activity, frame, card, 0);
        } else {
            hideSlot(frame, card);
        }
    }

    private static void hideSlot(FrameLayout frame, CardView card) {
        frame.setVisibility(View.GONE);
        if (card != null) {
            card.setVisibility(View.GONE);
        }
    }

    private void loadTopOnNative(Activity activity, FrameLayout frame, CardView card, int mode) {
        View adLayout = LayoutInflater.from(activity).inflate(R.layout.replacement_native_ad_unified_small, null);
        View customView = adLayout.findViewById(R.id.ad_container);
        ATNativeView nativeView = adLayout.findViewById(R.id.nativeAdView);
        // A holder of its own per request, so that each slot's listener reads its own loader and ad.
        AppUtils slot = new AppUtils();
        slot.nativeAdLoader = new ATNative(activity, getPlacementId(activity, KEY_TOPON_NATIVE),
                new AtNativeAdListener(slot, nativeView, activity, customView, frame, adLayout, card, mode));
        slot.nativeAdLoader.makeAdRequest();
    }

    /**
     * A full-screen interstitial now, and when none can load, the settings' adFailUrl opened
     * instead (UrlFallbackAdListener). Only one runs at a time.
     */
    public void setAdFailUrl(Activity activity, String adFailUrl) {
        if (!isAppLovinEnabled(activity) || fullScreenBusy()) {
            return;
        }
        String unit = firstId(activity, "LovinInterList");
        if (unit == null) {
            return;
        }
        loadingHelper.show(activity);
        interstitialAd = new MaxInterstitialAd(unit, activity);
        interstitialAd.setListener(new UrlFallbackAdListener(this, interstitialAd, isNullOrEmpty(adFailUrl) ? null : adFailUrl, activity));
        interstitialAd.loadAd();
    }

    /** An interstitial, then callback (also at once when no ad can run). */
    public void showInterstitialAd(Activity activity, AdDismissCallback callback) {
        String unit = isAppLovinEnabled(activity) ? firstId(activity, "LovinInterList") : null;
        if (unit == null) {
            callback.onAdDismiss();
            return;
        }
        loadingHelper.show(activity);
        interstitialAd = new MaxInterstitialAd(unit, activity);
        interstitialAd.setListener(new DismissAdListener(interstitialAd, callback));
        interstitialAd.loadAd();
    }

    /** A rewarded video, then callback when it completes (also at once when no ad can run). */
    public void showAd(Activity activity, AdDismissCallback callback) {
        String unit = isAppLovinEnabled(activity) ? firstId(activity, "LovinRewardList") : null;
        if (unit == null) {
            callback.onAdDismiss();
            return;
        }
        loadingHelper.show(activity);
        rewardedAd = MaxRewardedAd.getInstance(unit, activity);
        rewardedAd.setListener(new RewardedAdListener(this, callback));
        rewardedAd.loadAd();
    }

    /** A full-screen ad is loading (its wait dialog is up), so another one is not started. */
    private static boolean fullScreenBusy() {
        return loadingHelper.isShowing();
    }

    /**
     * Asks before logging out; "Logout" ends the session (logout). The first commit's
     * LogoutClickListener does the same (and also ends the Playtime SDK) but names
     * Quick_LoginActivity directly, which would tie this helper's compile to that screen.
     */
    public void openLogout(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = dialogBox(activity, "Logout", "Are you sure you want to logout?");
        LinearLayout buttons = buttonRow(activity);
        Button no = dialogButton(activity, "Cancel");
        Button yes = dialogButton(activity, "Logout");
        no.setOnClickListener(new DialogActionListener(activity, dialog, 1));
        yes.setOnClickListener(new LogoutClickListener(activity, dialog, 1));
        buttons.addView(no);
        buttons.addView(yes);
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    /** The task wallet card: its title, points and description, and a button to where it points. */
    public void showTaskBalance(Activity activity, CategoryModel taskBalance) {
        if (taskBalance == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("Points: ").append(isNullOrEmpty(taskBalance.getPoints()) ? "0" : taskBalance.getPoints());
        if (!isNullOrEmpty(taskBalance.getEndDate())) {
            text.append("\nExpires in ").append(getRemainingTime(taskBalance.getEndDate()));
        }
        if (!isNullOrEmpty(taskBalance.getDescription())) {
            text.append("\n\n").append(taskBalance.getDescription());
        }
        Dialog dialog = new Dialog(activity);
        LinearLayout box = dialogBox(activity, isNullOrEmpty(taskBalance.getTitle()) ? "Task Balance" : taskBalance.getTitle(), text.toString());
        LinearLayout buttons = buttonRow(activity);
        Button close = dialogButton(activity, "Close");
        close.setOnClickListener(new DialogActionListener(activity, dialog, 1));
        buttons.addView(close);
        if (!isNullOrEmpty(taskBalance.getScreenNo()) || !isNullOrEmpty(taskBalance.getUrl())) {
            Button open = dialogButton(activity, isNullOrEmpty(taskBalance.getBtnName()) ? "Earn More" : taskBalance.getBtnName());
            open.setOnClickListener(v -> {
                dialog.dismiss();
                openCategory(activity, taskBalance);
            });
            buttons.addView(open);
        }
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    /**
     * The "please wait" dialog shown while a full-screen ad loads. The ad listeners call hide()
     * (they were written against one shared object), so it is a static one that show(Activity)
     * points at the screen asking.
     */
    public static final class Loader {
        private Dialog dialog;
        private Activity owner;

        /** Shows the wait dialog over activity. */
        public void show(Activity activity) {
            hide();
            owner = activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Dialog d = new Dialog(activity);
            d.setCancelable(true);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.HORIZONTAL);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            int pad = dp(activity, 20);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText("Ad is loading..");
            text.setPadding(pad, 0, 0, 0);
            box.addView(text);
            d.setContentView(box);
            d.show();
            dialog = d;
        }

        /** Shows the wait dialog again over the screen it was last shown on. */
        public void show() {
            if (owner != null) {
                show(owner);
            }
        }

        public void hide() {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException ignored) {
                }
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
