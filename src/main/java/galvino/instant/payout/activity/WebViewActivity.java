/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra as its heading.
 * onCreate turns on JavaScript, DOM storage and file and content access, sets a fixed mobile user
 * agent, and registers a WebGameBridge object under "Android_GZP". Both the back key and
 * onBackPressed step back through the WebView history before leaving. onDestroy stops the page,
 * removes the bridge and destroys the view before the activity is torn down.
 */
package galvino.instant.payout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.handlers.WebGameBridge;

import webclient.WebViewClientImpl;

import listeners.WebBackListener;

import galvino.instant.payout.R;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String pageUrl;
    public String pageTitle;
    public TextView titleText;
    public ImageView backButton;


    /**
     * Goes back one history entry when the WebView has one; otherwise the default back action
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Suppresses warnings for the deprecated settings calls below, such as setRenderPriority and
     * setSavePassword.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("url");

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.imgProfileBack);

        // A missing title leaves the heading text from the layout.
        if (pageTitle != null) {
            titleText.setText(pageTitle);
        }

        // The back arrow is handled by WebBackListener with action 6.
        backButton.setOnClickListener(new WebBackListener(this, 6));
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.getSaveFormData();
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webView.getSettings().getUserAgentString();
        webSettings.getJavaScriptEnabled();
        // Replaces the default user agent, so pages see this fixed mobile browser string instead
        // of the device's own.
        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/11.2 Mobile/15E148 Safari/604.1");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach the bridge by the name "Android_GZP"; onDestroy removes the same
        // name, so the two strings must stay equal.
        webView.addJavascriptInterface(new WebGameBridge(), "Android_GZP");
        webView.setWebViewClient(new WebViewClientImpl(WebViewActivity.this, 2));
        // With no url extra nothing is loaded and the WebView stays blank.
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    /**
     * The page is stopped and the bridge removed before destroy(), and all of it runs before
     * super.onDestroy().
     */
    @Override
    public void onDestroy() {
        webView.stopLoading();
        webView.removeJavascriptInterface("Android_GZP");
        webView.destroy();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    /**
     * Handles the back key-down itself and returns true, so that press is consumed here. With no
     * history left it calls finish() directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
