package io.privonor.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.melrafen.TaskDetailsActivity;

/**
 * Merged WebView client (one case so far). Case 0: the Melrafen task kit's click tracker
 * (io.melrafen.TaskDetailsActivity's hidden WebView, melrafen.ClickTrackingListener): it follows
 * the click URL's redirects inside the WebView, notes the last URL, and when the chain leaves the
 * web (a store or app link: market:, intent:, or a Play Store page) opens that target and drops the
 * loading dialog.
 */
public final class x extends WebViewClient {
    /** The TaskDetailsActivity (case 0). */
    public final Object c;
    public final int mode;

    public x(Object target, int mode) {
        this.c = target;
        this.mode = mode;
    }

    /** Opens the resolved target of a click and closes the loading dialog. */
    public final void a(String url) {
        TaskDetailsActivity activity = (TaskDetailsActivity) c;
        activity.finished = true;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        try {
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A web page's link may only open what a browser could: no named component or selector.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private static boolean leavesWeb(String url) {
        return !(url.startsWith("http://") || url.startsWith("https://")) || url.contains("play.google.com/store");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        ((TaskDetailsActivity) c).lastUrl = url;
        if (leavesWeb(url)) {
            a(url);
            return true;
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        TaskDetailsActivity activity = (TaskDetailsActivity) c;
        activity.lastUrl = url;
        activity.loaded = true;
        // The click page answered without sending the user on: nothing to open, the dialog goes.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
