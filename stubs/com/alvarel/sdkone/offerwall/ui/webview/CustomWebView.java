// Stands in for the AlvaRel offer-wall SDK's web view. Its statics d / b take a JavaScript result
// (web.callback.WebViewCallback hands them evaluateJavascript's value) to a String callback: d as
// the raw JSON value, b unquoted when it is a JSON string.
package com.alvarel.sdkone.offerwall.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void d(Function1<String, Unit> callback, String value) {
        if (callback != null) {
            callback.invoke(value);
        }
    }

    public static void b(Function1<String, Unit> callback, String value) {
        if (callback == null) {
            return;
        }
        String text = value;
        if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            try {
                text = new JSONArray("[" + value + "]").getString(0);
            } catch (Exception ignored) {
                // not a JSON string: handed on as it came
            }
        }
        callback.invoke(text);
    }
}
