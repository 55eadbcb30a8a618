/*
 * Handles Retrofit results in one of two modes, chosen by unitCount. In mode 0, a success goes to
 * a BackgroundTask on a new HandlerThread, and a failure that was not cancelled clears
 * IS_SYNC_IN_PROGRESS. In any other mode, actual must be a DeviceInfoUploader. The encrypted body
 * is decrypted and parsed, and on status "1" its ad unit lists, token, feature switches and SDK
 * setup are stored in several preference files before the splash screen is told to move on. Status
 * "0" shows the server message and "5" logs out. Failures in this mode are shown on downstream.
 */
package app.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.analytics.CallbackDispatcher;
import app.handlers.AppLovinInitListener;
import app.handlers.DeviceInfoUploader;
import app.promo.PromoManager;
import app.ui.AnimationDispatcher;

import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.valmenex.ValmeNex;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;

import java.util.ArrayList;

import offerwall.webview.BackgroundTask;

import galvino.instant.payout.MyApplication;
import galvino.instant.payout.R;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SyncResponseCallback implements Callback {
    /**
     * In this class it is read only by the non-zero branch of onResponse, which casts it to
     * DeviceInfoUploader.
     */
    public final Object actual;
    /**
     * In this class it is used only on the mode 0 paths, to open the preferences file named by
     * ValmeNex.
     */
    public final Context converter;
    /**
     * Chooses the behavior of both callbacks. 0 takes the sync path, and every other value takes
     * the device-info path.
     */
    public final int unitCount;

    /**
     * The arguments do not follow the field order. The Context comes second and the mode last.
     */
    public SyncResponseCallback(Object actual, Context converter, Object downstream, int unitCount) {
        this.unitCount = unitCount;
        this.actual = actual;
        this.converter = converter;
        this.downstream = downstream;
    }

    /**
     * Read only on the non-zero failure path, where it is cast to Activity to show the error.
     */
    public final Object downstream;


    @Override
    public final void onResponse(Call call, Response response) {
        // Only 0 is singled out. For example, 1 and 7 both take the default branch.
        switch (this.unitCount) {
            case 0:
                // The preferences file is named after the ValmeNex package name, so this reads
                // the same store whose IS_SYNC_IN_PROGRESS flag onFailure clears.
                SharedPreferences sp = this.converter.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                // The name is MyDataT followed by the stored APP_ID. For example, APP_ID 42 gives
                // MyDataT42, while SyncCallback would name its thread MyDataT142.
                @SuppressLint("DefaultLocale")
                String currentThreadName = String.format("MyDataT%s", sp.getString("APP_ID", ""));
                HandlerThread handlerThread = new HandlerThread(currentThreadName);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);
                // The task gets this callback, the response, the thread that runs it and the code
                // 6, where SyncCallback passes 7.
                Runnable task = new BackgroundTask(this, response, handlerThread, 6);
                handler.postDelayed(task, 0L);
                break;
            default:
                // The cast happens before the try. If actual has any other type, the
                // ClassCastException is not caught below.
                DeviceInfoUploader deviceInfoUploader = (DeviceInfoUploader) this.actual;
                // A null body is not checked here. It fails at getEncrypt inside the try and its
                // text is shown as a message by the catch below.
                ResponseModel responseModel = (ResponseModel) response.body();
                // Preference writes, the offer wall setup and navigation go through activity.
                // Messages, logout and the Playtime switch go through context.
                SplashScreenActivity activity = deviceInfoUploader.activity;
                Activity context = deviceInfoUploader.context;
                try {
                    ResponseModel responseiList;
                    boolean thisis;
                    String encrytStr;
                    // A response with no encrypted payload ends here silently: nothing is stored,
                    // no message is shown and there is no navigation.
                    if (responseModel.getEncrypt() == null) {
                        return;
                    }
                    // The payload is decrypted with the key from UrlControl.getMKEY, and the
                    // plaintext is parsed by Gson. Malformed JSON throws into the catch, where its
                    // text is shown as a message.
                    String reward = UrlControl.getMKEY();
                    String data = responseModel.getEncrypt();
                    String keyPair = PromoManager.decrypt(reward, data);
                    Gson localList = new Gson();
                    responseiList = localList.fromJson(keyPair, ResponseModel.class);
                    // Status is compared as text. A status missing from the decrypted JSON throws
                    // NullPointerException here, which the catch reports.
                    boolean thisis1 = responseiList.getStatus().equals("1");
                    if (thisis1) {
                        // The whole decoded model is serialized again and stored under HomeData in
                        // the main preferences file.
                        String internalSql = new Gson().toJson(responseiList);
                        SharedPreferences sharedPref = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("HomeData", internalSql);
                        editor.apply();
                        // Each ad unit list in the response is stored as JSON text under its own
                        // key in PREF_ADS. A list that is absent leaves the earlier value in
                        // place. For example, a response without a banner list keeps the old
                        // LovinBannerList.
                        if (responseiList.getLovin_bannerID() != null) {
                            ArrayList<String> names = responseiList.getLovin_bannerID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String result = new Gson().toJson(names);
                            editor.putString("LovinBannerList", result);
                            editor.apply();
                        }
                        // Only a non-empty token is passed to saveUserToken. A null or empty token
                        // skips the call.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getUserToken());
                        if (!thisis) {
                            String userToken = responseiList.getUserToken();
                            AppUtils.saveUserToken(activity, userToken);
                        }
                        if (responseiList.getLovin_indstrialID() != null) {
                            ArrayList<String> LovinInterList = responseiList.getLovin_indstrialID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String interList = new Gson().toJson(LovinInterList);
                            editor.putString("LovinInterList", interList);
                            editor.apply();
                        }
                        // This value goes into a static field of AppUtils, not into preferences,
                        // so it lasts only as long as the process.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getFakeEarningPoint());
                        if (!thisis) {
                            String fakePt = responseiList.getFakeEarningPoint();
                            AppUtils.fakeEarningPoint = fakePt;
                        }
                        if (responseiList.getLovin_reawardID() != null) {
                            ArrayList<String> LovinRewardList = responseiList.getLovin_reawardID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String rewardList = new Gson().toJson(LovinRewardList);
                            editor.putString("LovinRewardList", rewardList);
                            editor.apply();
                        }
                        // The app-open list is written twice to PREF_ADS: as LovinOpenList through
                        // the activity, and as LovinOpenListCon through the application context.
                        if (responseiList.getLovin_appOpenID() != null) {
                            ArrayList<String> LovinOpenList = responseiList.getLovin_appOpenID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String openList = new Gson().toJson(LovinOpenList);
                            editor.putString("LovinOpenList", openList);
                            editor.apply();
                            Context applicationContext = activity.getApplicationContext();
                            ArrayList<String> LovinOpenListOndemand = responseiList.getLovin_appOpenID();
                            editor = applicationContext.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String openListOndemand = new Gson().toJson(LovinOpenListOndemand);
                            editor.putString("LovinOpenListCon", openListOndemand);
                            editor.apply();
                        }
                        if (responseiList.getGogole_bannerID() != null) {
                            ArrayList<String> GBannerList = responseiList.getGogole_bannerID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String BannerList = new Gson().toJson(GBannerList);
                            editor.putString("GBannerList", BannerList);
                            editor.apply();
                        }
                        if (responseiList.getGogole_indstrialID() != null) {
                            ArrayList<String> GInterList = responseiList.getGogole_indstrialID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String InterList = new Gson().toJson(GInterList);
                            editor.putString("GInterList", InterList);
                            editor.apply();
                        }
                        if (responseiList.getFacebook_indstrialID() != null) {
                            ArrayList<String> FbInterList = responseiList.getFacebook_indstrialID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String facebookList = new Gson().toJson(FbInterList);
                            editor.putString("FbInterList", facebookList);
                            editor.apply();
                        }
                        if (responseiList.getFacebook_bannerID() != null) {
                            ArrayList<String> BannerFbList = responseiList.getFacebook_bannerID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String BannerfacebookList = new Gson().toJson(BannerFbList);
                            editor.putString("FbBannerList", BannerfacebookList);
                            editor.apply();
                        }
                        if (responseiList.getFacebook_reawardID() != null) {
                            ArrayList<String> FbRewardList = responseiList.getFacebook_reawardID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String fbRewardList = new Gson().toJson(FbRewardList);
                            editor.putString("FbRewardList", fbRewardList);
                            editor.apply();
                        }
                        if (responseiList.getLovin_smallNativeID() != null) {
                            ArrayList<String> smallNativeList = responseiList.getLovin_smallNativeID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String smallList = new Gson().toJson(smallNativeList);
                            editor.putString("LovinSmallList", smallList);
                            editor.apply();
                        }
                        if (responseiList.getFacebook_nativeID() != null) {
                            ArrayList<String> FbNativeList = responseiList.getFacebook_nativeID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String fbNativeList = new Gson().toJson(FbNativeList);
                            editor.putString("FbNativeList", fbNativeList);
                            editor.apply();
                        }
                        if (responseiList.getGogole_nativeID() != null) {
                            ArrayList<String> GoogleNativeList = responseiList.getGogole_nativeID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String googleList = new Gson().toJson(GoogleNativeList);
                            editor.putString("GoogleNativeList", googleList);
                            editor.apply();
                        }
                        if (responseiList.getLovin_nativeID() != null) {
                            ArrayList<String> LovinNativeList = responseiList.getLovin_nativeID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String lovinList = new Gson().toJson(LovinNativeList);
                            editor.putString("LovinNativeList", lovinList);
                            editor.apply();
                        }
                        if (responseiList.getGogole_reawardID() != null) {
                            ArrayList<String> GoogleRewardList = responseiList.getGogole_reawardID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_ADS, Context.MODE_PRIVATE).edit();
                            String googleReList = new Gson().toJson(GoogleRewardList);
                            editor.putString("GoogleRewardList", googleReList);
                            editor.apply();
                        }
                        // This one is stored whenever it is not null, even when empty. The TopOn
                        // ids and switches below are skipped when null or empty.
                        if (responseiList.getIsWhatsappLogin() != null) {
                            encrytStr = responseiList.getIsWhatsappLogin();
                            editor = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                            editor.putString("wpEnable", encrytStr);
                            editor.apply();
                        }
                        // The TopOn ids and the AppLovin show switch are stored through
                        // AppUtils.setPreference under AppUtils key constants, not through a local
                        // editor.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getTopOnBannerID());
                        if (!thisis) {
                            encrytStr = responseiList.getTopOnBannerID();
                            AppUtils.setPreference(activity, AppUtils.KEY_TOPON_BANNER, encrytStr);
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getTopOnNativeID());
                        if (!thisis) {
                            encrytStr = responseiList.getTopOnNativeID();
                            AppUtils.setPreference(activity, AppUtils.KEY_TOPON_NATIVE, encrytStr);
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getTopOnInterID());
                        if (!thisis) {
                            encrytStr = responseiList.getTopOnInterID();
                            AppUtils.setPreference(activity, AppUtils.KEY_TOPON_INTER, encrytStr);
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getTopOnRewardID());
                        if (!thisis) {
                            encrytStr = responseiList.getTopOnRewardID();
                            AppUtils.setPreference(activity, AppUtils.KEY_TOPON_REWARD, encrytStr);
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIsAppLovinAdShow());
                        if (!thisis) {
                            encrytStr = responseiList.getIsAppLovinAdShow();
                            AppUtils.setPreference(activity, AppUtils.KEY_APPLOVIN_AD_SHOW, encrytStr);
                        }
                        // A switch is on only when the whole string is exactly "1", because
                        // matches tests the full string. For example, "1" turns it on, while "01"
                        // or "true" leave it off.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIsShowMelrafen());
                        if (!thisis) {
                            encrytStr = responseiList.getIsShowMelrafen();
                            boolean thisis2 = encrytStr.matches("1");
                            if (thisis2) {
                                ((MyApplication) (activity.getApplication())).registerUser();
                            }
                        }
                        // This switch starts ValmeNex through the application of context, while
                        // the switch above goes through the application of activity.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIsShowPlaytimeSDK());
                        if (!thisis) {
                            encrytStr = responseiList.getIsShowPlaytimeSDK();
                            boolean thisis2 = encrytStr.matches("1");
                            if (thisis2) {
                                ((MyApplication) (context.getApplication())).initValmeNex();
                            }
                        }
                        // The AlvaRel offer wall is set up only for a logged-in user. Its unique
                        // id is the stored user id.
                        thisis = AppUtils.getUserDetails(activity).isLogin();
                        if (thisis) {
                            // The offer wall switch is checked only inside the login test above,
                            // and the same "1" rule applies.
                            thisis = AppUtils.isNullOrEmpty(responseiList.getIsShowAlvaRel());
                            if (!thisis) {
                                encrytStr = responseiList.getIsShowAlvaRel();
                                boolean thisis2 = encrytStr.matches("1");
                                if (thisis2) {
                                    String userId;
                                    thisis = AppUtils.getUserDetails(activity).isLogin();
                                    if (!thisis) {
                                        encrytStr = AppUtils.getGuestId();
                                        userId = "GU_" + encrytStr;
                                    } else {
                                        userId = AppUtils.getUserDetails(activity).getUserId();
                                    }
                                    // The offer wall's loader screen uses the splash background
                                    // and image, decoded to bitmaps. The config is built on the
                                    // application context with the user id as the unique id.
                                    // Events are reported through a CallbackDispatcher with code 1
                                    // that wraps the DeviceInfoUploader.
                                    int pLoader = R.drawable.splash_loader_background;
                                    Bitmap launchBackground = BitmapFactory.decodeResource(activity.getResources(), pLoader);
                                    pLoader = R.drawable.splash_loader_image;
                                    Bitmap launchImg = BitmapFactory.decodeResource(activity.getResources(), pLoader);
                                    Context topCenterEditText = MyApplication.appContext;
                                    String appId = "YOUR_ALVAREL_APP_ID";
                                    OfferWallConfig.Builder builder = new OfferWallConfig.Builder(topCenterEditText, appId);
                                    OfferWallConfig.Builder appIdBuilder = builder.setUniqueId(userId).setLoaderBackgroundBitmap(launchBackground).setLoaderForegroundBitmap(launchImg).setFullscreenEnabled(false);
                                    OfferWallConfig offerWallConfig = appIdBuilder.build();
                                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(deviceInfoUploader, 1);
                                    OfferWall.init(offerWallConfig, callbackDispatcher);
                                }
                            }
                        }
                        // The AppLuck values are stored as raw strings in PREF_APPLUCK, and only
                        // when non-empty. The enable value is not parsed here.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIsShowAppluck());
                        if (!thisis) {
                            encrytStr = responseiList.getIsShowAppluck();
                            editor = activity.getSharedPreferences(AppUtils.PREF_APPLUCK, Context.MODE_PRIVATE).edit();
                            editor.putString("AppLuckEnable", encrytStr);
                            editor.apply();
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getInterAppluckID());
                        if (!thisis) {
                            encrytStr = responseiList.getInterAppluckID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_APPLUCK, Context.MODE_PRIVATE).edit();
                            editor.putString("InterAppluck", encrytStr);
                            editor.apply();
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getDefaultAppluckID());
                        if (!thisis) {
                            encrytStr = responseiList.getDefaultAppluckID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_APPLUCK, Context.MODE_PRIVATE).edit();
                            editor.putString("DefaultAppluck", encrytStr);
                            editor.apply();
                        }
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIncentiveAppluckID());
                        if (!thisis) {
                            encrytStr = responseiList.getIncentiveAppluckID();
                            editor = activity.getSharedPreferences(AppUtils.PREF_APPLUCK, Context.MODE_PRIVATE).edit();
                            editor.putString("IncentiveAppluck", encrytStr);
                            editor.apply();
                        }
                        // Only "0" sets IsGuide to true. Any other value leaves the stored IsGuide
                        // as it was, because it is not set to false here.
                        thisis = AppUtils.isNullOrEmpty(responseiList.getIsshowguidescreen());
                        if (!thisis) {
                            encrytStr = responseiList.getIsshowguidescreen();
                            boolean thisis2 = encrytStr.matches("0");
                            if (thisis2) {
                                editor = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                                editor.putBoolean("IsGuide", true);
                                editor.apply();
                            }
                        }
                        // The mediation provider is set on both paths. Only initializeSdk and the
                        // app-open manager depend on the notification check below.
                        AppLovinSdk lovinSdk = AppLovinSdk.getInstance(activity);
                        lovinSdk.setMediationProvider("max");
                        sharedPref = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
                        // The SDK is only initialized when the app was not opened from a notification
                        boolean notification = true;
                        if (sharedPref != null) {
                            // XOR with true inverts the stored flag. A stored true gives false, so
                            // the SDK is skipped. A stored false, or a missing key, gives true.
                            notification = sharedPref.getBoolean("IsFromnotification", false) ^ notification;
                        }
                        // Both branches post the same AnimationDispatcher with code 9 to the
                        // splash screen's navigationHandler. So navigation runs on either path,
                        // after every setting above has been stored.
                        if (notification) {
                            AppLovinInitListener config = new AppLovinInitListener();
                            AppLovinSdk.initializeSdk(activity, config);
                            // The app-open manager is created only when isAppOpenAdEnabled is true
                            // for this activity. The new instance is not kept in this method.
                            boolean param = AppUtils.isAppOpenAdEnabled(activity);
                            if (param) {
                                Context topCenterEditText = MyApplication.appContext;
                                new MyApplication.ExampleAppOpenManager(topCenterEditText);
                            }
                            AnimationDispatcher jumpNextPage = new AnimationDispatcher(activity, 9);
                            activity.navigationHandler.post(jumpNextPage);
                            break;
                        } else {
                            AnimationDispatcher jumpNextPage = new AnimationDispatcher(activity, 9);
                            activity.navigationHandler.post(jumpNextPage);
                        }
                        break;
                    }
                    // Status "0" shows the server message, and "5" logs the user out through
                    // context. Any other status, for example "3", falls through to the outer break
                    // with no message and no navigation.
                    boolean status = responseiList.getStatus().equals("0");
                    if (status) {
                        String message = responseiList.getMessage();
                        AppUtils.showMessage(context, "RewardApp", message);
                        break;
                    }
                    status = responseiList.getStatus().equals("5");
                    if (status) {
                        AppUtils.logout(context);
                        break;
                    }
                } catch (Exception e) {
                    // Any exception in the block above ends processing here. Settings already
                    // applied stay written, the error text is shown, and no navigation happens.
                    e.printStackTrace();
                    AppUtils.showMessage(context, "RewardApp", e.getMessage());
                }
                break;
        }
    }

    /**
     * Cancelled calls are ignored in both modes. In mode 0, the sync flag is cleared so the
     * preferences no longer report a sync running.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.unitCount) {
            case 0:
                if (!call.isCanceled()) {
                    this.converter.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("IS_SYNC_IN_PROGRESS", false)
                            .apply();
                }
                break;
            // In every other mode, the throwable's message is shown on downstream, which must be
            // an Activity or the cast throws.
            default:
                if (!call.isCanceled()) {
                    AppUtils.showMessage((Activity) this.downstream, "RewardApp", throwable.getMessage());
                }
                break;
        }
    }

}
