// Stands in for the Privonor SDK's UI step after a handled s2s click (shortened name e0_2): the
// activity notes the click and tells the offer-wall page.
package io.privonor.sdk;

public final class e0_2 implements Runnable {
    public final PrivonorActivity a;
    public final String b;

    public e0_2(PrivonorActivity activity, String clickAppId) {
        this.a = activity;
        this.b = clickAppId;
    }

    @Override
    public void run() {
        a.lastClickAppId = b;
        if (a.webView != null) {
            a.webView.evaluateJavascript("window.onClickHandled && window.onClickHandled(" + org.json.JSONObject.quote(String.valueOf(b)) + ");", null);
        }
    }
}
