package offerwall.runnable;

import util.DeviceInfo;

/**
 * Offer action "2" of the offer wall (OfferWallJsBridge.onOfferClick): the offer's details page
 * opens in the wall's own web view, and the wall marks the details screen open (the page closes
 * it through closeDetailsScreen()).
 */
public final class DetailsTask implements Runnable {
    public final OfferWallJsBridge bridge;
    public final String url;

    public DetailsTask(OfferWallJsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public final void run() {
        if (!DeviceInfo.isNetworkAvailable(bridge.activity)) {
            DeviceInfo.showToast(bridge.activity, "No internet connection");
            return;
        }
        bridge.activity.detailsOpen = true;
        bridge.activity.webView.loadUrl(url);
    }
}
