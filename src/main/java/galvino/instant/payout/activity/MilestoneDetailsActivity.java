package galvino.instant.payout.activity;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ApiCall;
import app.background.DispatchTimer;
import app.handlers.MilestoneClickListener;
import app.handlers.MilestoneImageListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * One milestone ("milestoneId", started for result 123 by the milestone rows): logo, banner, progress and the time
 * left, read from the milestones answer (ApiCall 2). A reached milestone is claimed with request 18; the reward
 * dialog follows and the result is RESULT_OK, so the caller refreshes the points and drops the row.
 */
public class MilestoneDetailsActivity extends AppCompatActivity {
    public String milestoneId;
    public CategoryModel milestoneModel;
    /** True when the milestone's target is reached (completion 100 %): the button claims, else it opens the screen. */
    public boolean isClaimable;
    public UrlControl urlControl;
    public AppUtils appUtils;
    public ImageView logoImage, bannerImage;
    public View loaderView;
    public TextView timerText, titleText, descriptionText, pointsText, progressText;
    public ProgressBar progressBar;
    public Button claimButton;
    public DispatchTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_details);
        milestoneId = getIntent().getStringExtra("milestoneId");
        urlControl = new UrlControl(this);
        appUtils = new AppUtils();
        ImageView backButton = findViewById(R.id.backButton);
        logoImage = findViewById(R.id.logoImage);
        bannerImage = findViewById(R.id.bannerImage);
        loaderView = findViewById(R.id.loaderView);
        timerText = findViewById(R.id.timerText);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        pointsText = findViewById(R.id.pointsText);
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        claimButton = findViewById(R.id.claimButton);
        backButton.setOnClickListener(new MilestoneClickListener(this, 0));
        claimButton.setOnClickListener(new MilestoneClickListener(this, 1));
        new ApiCall(this, AppUtils.getUserDetails(this).getUserId(), 2);
    }

    /** The milestones answer (ApiCall 2): the row of this milestone is shown. */
    public void showMilestone(ResponseModel response) {
        loaderView.setVisibility(View.GONE);
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (response.getMilestoneData() != null) {
            for (Object row : response.getMilestoneData()) {
                if (((CategoryModel) row).getId() != null && ((CategoryModel) row).getId().equals(milestoneId)) {
                    milestoneModel = (CategoryModel) row;
                }
            }
        }
        if (milestoneModel == null) {
            claimButton.setVisibility(View.GONE);
            AppUtils.showMessage(this, "Milestone not found");
            return;
        }
        int percent = 0;
        try {
            percent = Integer.parseInt(milestoneModel.getCompletionPercent());
        } catch (Exception ignored) {
        }
        isClaimable = percent >= 100;
        titleText.setText(milestoneModel.getTitle());
        descriptionText.setText(milestoneModel.getDescription());
        pointsText.setText(milestoneModel.getPoints());
        progressBar.setProgress(percent);
        progressText.setText(milestoneModel.getNoOfCompleted() + "/" + milestoneModel.getTargetNumber());
        claimButton.setText(isClaimable ? "Claim" : "Complete");
        if (!AppUtils.isNullOrEmpty(milestoneModel.getIcon())) {
            Glide.with(this).load(milestoneModel.getIcon()).listener(new MilestoneImageListener(this, 0)).into(logoImage);
        }
        if (!AppUtils.isNullOrEmpty(milestoneModel.getImage())) {
            Glide.with(this).load(milestoneModel.getImage()).listener(new MilestoneImageListener(this, 1)).into(bannerImage);
        }
        if (!AppUtils.isNullOrEmpty(milestoneModel.getEndDate())) {
            try {
                Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(milestoneModel.getEndDate());
                long left = end.getTime() - System.currentTimeMillis();
                if (left > 0) {
                    timer = new DispatchTimer(this, left, 1000, 2);
                    timer.start();
                } else {
                    timerText.setText("Time's Up!");
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** Answer of request 18 (status 1): points stored, the caller told to refresh, the reward dialog shown. */
    public void handleRewardResponse(ResponseModel response) {
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (!AppUtils.isNullOrEmpty(response.getEarningPoint())) {
            AppUtils.saveEarningPoint(this, response.getEarningPoint());
        }
        AppUtils.logEvent(this, "Milestones", "Milestones Got Reward");
        setResult(RESULT_OK);
        isClaimable = false;
        claimButton.setEnabled(false);
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cus_dailog_reward);
        RelativeLayout closeLayout = dialog.findViewById(R.id.closeLayout);
        TextView winText = dialog.findViewById(R.id.winText);
        CardView card = dialog.findViewById(R.id.detailsCard);
        FrameLayout frame = dialog.findViewById(R.id.w_ad_box);
        winText.setText(response.getWinningPoints());
        appUtils.loadNativeAd(this, frame, card);
        closeLayout.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
