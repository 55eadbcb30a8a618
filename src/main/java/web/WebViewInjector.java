package web;

import android.webkit.WebView;

/**
 * Runs a script in a web view (offerwall.webview.BackgroundTask case 4, posted to the view's
 * thread): evaluateJavascript, whose result is not read.
 */
public final class WebViewInjector {
    public static void runScript(WebView webView, String script) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
