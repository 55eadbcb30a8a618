package app.handlers;

import android.webkit.JavascriptInterface;

/**
 * Bridge callable from JavaScript; its gameStats method accepts a string and ignores it.
 */
public final class WebGameBridge {
    @JavascriptInterface
    public void gameStats(final String s) {
    }
}
