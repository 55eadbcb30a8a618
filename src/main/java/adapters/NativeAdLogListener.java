/*
 * Writes native ad events to the error log under the tag TAG: clicks, impressions, video start,
 * progress and end, and deeplink results each get one line, with the ad info, progress or status
 * appended. The kind given at construction only decides whether a callback logs. Kind 4 stays
 * silent for clicks and the three video events, while every kind, 4 included, logs impressions and
 * deeplinks. For a given callback all logging branches print the same text, so kind never changes
 * what is written.
 */
package adapters;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;

public final class NativeAdLogListener implements ATNativeEventExListener {
    /**
     * Only the value 4 changes behaviour here; any value outside 0 to 8 takes the default branch
     * with the same output as the numbered cases.
     */
    public final int kind;
    public final ATNativeNetworkListener networkListener;

    @Override
    public final void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
        switch (kind) {
            case 0:
                // adInfo.toString() is called directly, so a null adInfo makes this line throw
                // NullPointerException.
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 1:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 2:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 3:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 4:
                // Kind 4 leaves the switch without logging, so clicks for that kind leave no log
                // line.
                break;
            case 5:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                // Kind 5 logs and then breaks rather than returning; with nothing after the switch
                // the result is the same.
                break;
            case 6:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 7:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            case 8:
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
            default:
                // Negative kinds and kinds above 8 get the same line as cases 0 to 3.
                Log.e("TAG", "native ad onAdClicked:\n" + adInfo.toString());
                return;
        }
    }

    @Override
    public final void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
        // Unlike the click and video callbacks, impressions are logged for every kind, including
        // 4.
        switch (kind) {
            case 0:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 1:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 2:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 3:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 4:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 5:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 6:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 7:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            case 8:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
            default:
                Log.e("TAG", "native ad onAdImpressed:\n" + adInfo.toString());
                return;
        }
    }

    @Override
    public final void onAdVideoEnd(ATNativeAdView adView) {
        // Video end follows the click pattern: kind 4 skips the log, kind 5 breaks after logging,
        // and every other kind logs and returns.
        switch (kind) {
            case 0:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 1:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 2:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 3:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 4:
                break;
            case 5:
                Log.e("TAG", "native ad onAdVideoEnd");
                break;
            case 6:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 7:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            case 8:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
            default:
                Log.e("TAG", "native ad onAdVideoEnd");
                return;
        }
    }

    @Override
    public final void onAdVideoProgress(ATNativeAdView adView, int progress) {
        // The progress value is appended as a plain decimal integer with no unit.
        switch (kind) {
            case 0:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 1:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 2:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 3:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 4:
                // As with the other video callbacks, kind 4 writes nothing for progress updates.
                break;
            case 5:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                break;
            case 6:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 7:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            case 8:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
            default:
                Log.e("TAG", "native ad onAdVideoProgress:" + progress);
                return;
        }
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView adView) {
        // Video start repeats the same split: silent for kind 4, one log line for every other
        // kind.
        switch (kind) {
            case 0:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 1:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 2:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 3:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 4:
                break;
            case 5:
                Log.e("TAG", "native ad onAdVideoStart");
                break;
            case 6:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 7:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            case 8:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
            default:
                Log.e("TAG", "native ad onAdVideoStart");
                return;
        }
    }

    @Override
    public final void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean status) {
        // Deeplink results log for every kind, with the boolean status written as true or false
        // after the ad info.
        switch (kind) {
            case 0:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 1:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 2:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 3:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 4:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 5:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 6:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 7:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            case 8:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
            default:
                Log.e("TAG", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
                return;
        }
    }

    /**
     * Argument order is listener then kind, the reverse of the field declarations; both are stored
     * as given.
     */
    public NativeAdLogListener(ATNativeNetworkListener networkListener, int kind) {
        this.kind = kind;
        this.networkListener = networkListener;
    }
}
