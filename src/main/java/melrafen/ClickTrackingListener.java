/*
 * Each click rebuilds the URL from the seven stored identifiers, so they must be set at
 * construction. The request then runs in the activity's WebView, with the activity's loading
 * dialog shown while it loads.
 */
package melrafen;

import android.view.View;

import io.privonor.sdk.x;
import io.melrafen.TaskDetailsActivity;

// Click tracking listener that builds the click tracking URL and loads it in the WebView
public final class ClickTrackingListener implements View.OnClickListener {

    public final String taskId;
    public final String userId;
    public final String accountId;
    public final String appId;
    public final String deviceId;
    public final String gaid;
    public final TaskDetailsActivity activity;

    public ClickTrackingListener(TaskDetailsActivity activity, String userId, String taskId, String gaid, String appId, String accountId, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.accountId = accountId;
        this.userId = userId;
        this.gaid = gaid;
        this.taskId = taskId;
        this.appId = appId;
    }

    @Override
    public void onClick(View v) {
        // Values are joined exactly as given, so a null field appears as the text null; e.g. gaid
        // null gives "&gaid=null".
        String baseUrl = network.ApiClient.baseUrl() + "melrafen/api/v1/sdk/click?" +
                "userId=" + userId +
                "&taskId=" + taskId +
                "&gaid=" + gaid +
                "&appId=" + appId +
                "&accountId=" + accountId +
                "&deviceId=" + deviceId;

        // The dialog is shown before loading starts.
        activity.loadingDialog.show();
        activity.webView.setWebViewClient(new x(activity, 0));
        // History is cleared and the cache is dropped, including disk files because true is
        // passed, so each click starts from an empty WebView state.
        activity.webView.clearHistory();
        activity.webView.clearCache(true);
        activity.webView.loadUrl(baseUrl);
    }
}
