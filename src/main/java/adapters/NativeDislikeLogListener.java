/*
 * Logs one line to the error log under the tag TAG whenever the close button on a native ad is
 * pressed. The kind stored at construction picks a switch branch, but every branch writes the same
 * text, so the output never depends on it.
 */
package adapters;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;

public final class NativeDislikeLogListener extends ATNativeDislikeListener {
    public final int kind;
    public final ATNativeNetworkListener networkListener;

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo) {
        // No branch reads adView or adInfo, so the line is logged even when both are null.
        switch (kind) {
            case 0:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 1:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 2:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 3:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 4:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 5:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 6:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 7:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            case 8:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
            default:
                Log.e("TAG", "native ad onAdCloseButtonClick");
                return;
        }
    }

    /**
     * Stores the listener and kind as given; neither is checked.
     */
    public NativeDislikeLogListener(ATNativeNetworkListener networkListener, int kind) {
        this.kind = kind;
        this.networkListener = networkListener;
    }
}
