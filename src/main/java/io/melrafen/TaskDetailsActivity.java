package io.melrafen;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import crash.CrashReporter;

import melrafen.ClickTrackingListener;
import melrafen.TaskDetailsClickListener;

import app.feed.ArticleAdapter;

import model.ArticleItem;

import io.privonor.sdk.x;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one task from intent extras: logo, name, reward, and its list of events, with tracked
 * clicks on the action area.
 */
public class TaskDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public AppCompatImageButton backButton;
    public TextView closeView;
    public AppCompatImageView coinsIconView;
    public TextView descriptionView;
    public LinearLayout footerLayout;
    public boolean loaded = false;
    public Dialog loadingDialog;
    public boolean rewardClaimed = false;
    public boolean dialogShown = false;
    public ShapeableImageView logoView;
    public TextView appNameView;
    public TextView rewardView;
    public RecyclerView eventList;
    public AppCompatImageView rewardIconView;
    public LinearLayout actionLayout;
    public WebView webView;
    public int selectedIndex = -1;
    public String lastUrl = "";
    public boolean finished = false;
    public int pendingTaskId = -1;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish() closes the activity even when a registered back callback consumed the press.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.melrafen_activity_task_details);
        // The instance is not kept; only its constructor runs.
        new CrashReporter(this);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // 1024 is FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // One spinner drawable serves as the placeholder for both image loads.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setCenterRadius(30.0f);
        circularProgressDrawable.setStrokeWidth(5.0f);
        circularProgressDrawable.start();

        String stringExtra = getIntent().getStringExtra("events");
        String stringExtra2 = getIntent().getStringExtra("coinsUrl");
        String stringExtra3 = getIntent().getStringExtra("applicationLogoLink");
        String stringExtra4 = getIntent().getStringExtra("applicationName");
        getIntent().getStringExtra("taskLink");
        // A missing taskReward shows as "0".
        String valueOf = String.valueOf(getIntent().getIntExtra("taskReward", 0));
        // String.valueOf turns a missing extra into the text "null", and that text is what the
        // click listener receives.
        String gaId = String.valueOf(getIntent().getStringExtra("gaId"));
        String appId = String.valueOf(getIntent().getStringExtra("appId"));
        String accountId = String.valueOf(getIntent().getStringExtra("accountId"));
        String userId = String.valueOf(getIntent().getStringExtra("userId"));
        // A missing taskId becomes "0".
        String valueOf3 = String.valueOf(getIntent().getIntExtra("taskId", 0));
        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");

        this.loadingDialog = new Dialog(this);
        this.loadingDialog.setContentView(R.layout.melrafen_dialog_loading);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The loading dialog cannot be dismissed by back or an outside tap.
        this.loadingDialog.setCancelable(false);
        this.closeView = findViewById(R.id.task_close_view);
        this.actionLayout = findViewById(R.id.task_action_layout);
        this.webView = findViewById(R.id.task_web_view);

        this.webView.setWebViewClient(new x(this, 0));

        this.logoView = findViewById(R.id.task_logo);
        this.appNameView = findViewById(R.id.task_app_name);
        this.coinsIconView = findViewById(R.id.task_coins_icon);
        this.rewardView = findViewById(R.id.task_reward_text);
        this.eventList = findViewById(R.id.task_event_list);
        this.footerLayout = findViewById(R.id.task_footer_layout);
        this.rewardIconView = findViewById(R.id.task_reward_icon);
        this.descriptionView = findViewById(R.id.task_description);
        this.backButton = findViewById(R.id.task_back_button);

        // A null logo or coins URL skips that load and leaves the view empty.
        if (stringExtra3 != null) {
            ((RequestBuilder) Glide.with(this).load(stringExtra3).placeholder(circularProgressDrawable)).into(this.logoView);
        }
        if (stringExtra4 != null) {
            this.appNameView.setText(stringExtra4);
        }
        this.rewardView.setText(valueOf);
        if (stringExtra2 != null) {
            ((RequestBuilder) Glide.with(this).load(stringExtra2).placeholder(circularProgressDrawable)).into(this.coinsIconView);
        }
        this.backButton.setOnClickListener(new TaskDetailsClickListener(this, 0));
        this.closeView.setOnClickListener(new TaskDetailsClickListener(this, 1));

        this.actionLayout.setOnClickListener(new ClickTrackingListener(this, userId, valueOf3, gaId, appId, accountId, deviceId));

        try {
            // Every key is required: a missing or non-numeric field in any event throws, is
            // caught, and the list is left without an adapter.
            JSONArray jSONArray = new JSONArray(stringExtra);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                int taskId = jSONObject.getInt("taskId");
                int eventId = jSONObject.getInt("eventId");
                String shortDescription = jSONObject.getString("shortDescription");
                String longDescription = jSONObject.getString("longDescription");
                int eventStatus = jSONObject.getInt("eventStatus");
                int caps = jSONObject.getInt("caps");
                int availableCaps = jSONObject.getInt("availableCaps");
                String revenue = jSONObject.getString("revenue");
                String payout = jSONObject.getString("payout");
                int rewards = jSONObject.getInt("rewards");
                arrayList.add(new ArticleItem(taskId, eventId, shortDescription, longDescription, eventStatus, caps, availableCaps, revenue, payout, rewards));
            }
            this.eventList.setLayoutManager(new LinearLayoutManager(this));
            this.eventList.setHasFixedSize(true);
            this.eventList.setVerticalFadingEdgeEnabled(true);
            // The fade length is 20 pixels.
            this.eventList.setFadingEdgeLength(20);
            this.eventList.setAdapter(new ArticleAdapter(arrayList, stringExtra2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout linearLayout = this.footerLayout;
        // The footer becomes clickable only when both the footer and the reward icon exist in the
        // layout.
        if (linearLayout != null) {
            AppCompatImageView appCompatImageView = this.rewardIconView;
            if (appCompatImageView != null) {
                linearLayout.setOnClickListener(new TaskDetailsClickListener(this, 2));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Per-visit state is reset on every resume; -1 means no selection and no pending task.
        this.selectedIndex = -1;
        this.lastUrl = "";
        this.finished = false;
        this.pendingTaskId = -1;
        this.loaded = false;
        this.rewardClaimed = false;
        this.dialogShown = false;
    }
}
