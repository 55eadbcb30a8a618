package com.applovin.impl.sdk;

import util.DeviceInfo;

/**
 * The app's merged delayed task (it stands in an ad kit's package but is the offer wall's own):
 * case 4 is the 8-second timeout of the offer-click web view that WebActionTask opens in a
 * dialog. If the click redirect has not finished by then, the page stops, the dialog closes and
 * the last URL reached opens outside the app.
 */
public final class k0_2 implements Runnable {
    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (DeviceInfo.dialog == null || !DeviceInfo.dialog.isShowing()) return;
        String url = DeviceInfo.webView != null ? DeviceInfo.webView.getUrl() : null;
        if (DeviceInfo.webView != null) DeviceInfo.webView.stopLoading();
        if (DeviceInfo.activity != null && !DeviceInfo.activity.isFinishing()) DeviceInfo.dialog.dismiss();
        if (url != null && DeviceInfo.activity != null) DeviceInfo.openUrl(DeviceInfo.activity, url);
    }
}
