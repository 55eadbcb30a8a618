package listeners;

import android.view.View;

import galvino.instant.payout.activity.WebViewActivity;

/** The in-app browser's back arrow (WebViewActivity, case 6): back through the page history, then close. */
public final class WebBackListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int type;

    public WebBackListener(WebViewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
