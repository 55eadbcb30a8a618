package galvino.instant.payout.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DayPointsAdapter;
import app.api.ApiRequest;
import app.handlers.DailyRewardClickListener;
import app.handlers.DailyRewardClickListener2;
import app.handlers.DailyRewardSelectListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Daily check-in: the days of the streak from request 2 (getDailyReward); a tap on a day while today is unclaimed
 * opens the reward dialog, whose claim button shows an ad and then claims today (request 16, saveDailyBonus).
 * The wallet and the daily-reward history are linked from the header.
 */
public class DailyRewardActivity extends AppCompatActivity {
    public UrlControl urlControl;
    public AppUtils appUtils;
    /** 0 while today's bonus is unclaimed, 1 once it is claimed. */
    public int todayClaimed;
    /** Days of the streak claimed so far; the day to claim next is currentDay + 1. */
    public int currentDay;
    /** The last answer with the days (getDailyBonus / getDailyBonusData), read by DailyRewardSelectListener. */
    public ResponseModel rewardResponse;
    public RecyclerView dayRecyclerView;
    public TextView pointsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);
        urlControl = new UrlControl(this);
        appUtils = new AppUtils();
        ImageView backButton = findViewById(R.id.backButton);
        LinearLayout walletLayout = findViewById(R.id.walletLayout);
        LinearLayout historyLayout = findViewById(R.id.historyLayout);
        pointsText = findViewById(R.id.pointsText);
        dayRecyclerView = findViewById(R.id.dayRecyclerView);
        dayRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        backButton.setOnClickListener(v -> finish());
        walletLayout.setOnClickListener(new DailyRewardClickListener(this, 0));
        historyLayout.setOnClickListener(new DailyRewardClickListener(this, 1));
        showPoints();
        new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), 2);
    }

    public void showPoints() {
        pointsText.setText(AppUtils.getUserDetails(this).isLogin() ? AppUtils.getEarningPoint(this) : AppUtils.defaultPoints);
    }

    /** Answer of request 2 (status 1): the days, the streak and whether today is claimed. */
    public void showDailyBonus(ResponseModel response) {
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (!AppUtils.isNullOrEmpty(response.getEarningPoint())) {
            AppUtils.saveEarningPoint(this, response.getEarningPoint());
        }
        showDays(response);
        showPoints();
    }

    public void showDays(ResponseModel response) {
        rewardResponse = response;
        try {
            currentDay = Integer.parseInt(response.getCurrentDay());
        } catch (Exception e) {
            currentDay = 0;
        }
        todayClaimed = "1".equals(response.getIsTodayTaskCompleted()) ? 1 : 0;
        if (response.getDailyBonus() != null && response.getDailyBonus().getData() != null) {
            dayRecyclerView.setAdapter(new DayPointsAdapter(this, response.getDailyBonus().getData(), currentDay, todayClaimed, new DailyRewardSelectListener(this, 0)));
        }
    }

    /** The offer of one day; its claim button shows an ad, then sends request 16 (f case 17). */
    public void showRewardDialog(DailyRewardActivity activity, String day, String points) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_daily_reward);
        ((TextView) dialog.findViewById(R.id.dayText)).setText("Day " + (Integer.parseInt(day) + 1));
        ((TextView) dialog.findViewById(R.id.dialogPointsText)).setText(points);
        Button claimButton = dialog.findViewById(R.id.claimButton);
        claimButton.setOnClickListener(new DailyRewardClickListener2(activity, dialog, activity, day, points));
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /** Answer of request 16 (status 1): points stored, today marked claimed, the won points in the reward dialog. */
    public void showClaimResult(ResponseModel response) {
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (!AppUtils.isNullOrEmpty(response.getEarningPoint())) {
            AppUtils.saveEarningPoint(this, response.getEarningPoint());
        }
        AppUtils.logEvent(this, "DailyReward", "Daily Reward Claimed");
        showPoints();
        if (response.getDailyBonus() != null) {
            showDays(response);
        }
        todayClaimed = 1;
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cus_dailog_reward);
        RelativeLayout closeLayout = dialog.findViewById(R.id.closeLayout);
        TextView winText = dialog.findViewById(R.id.winText);
        CardView card = dialog.findViewById(R.id.detailsCard);
        FrameLayout frame = dialog.findViewById(R.id.w_ad_box);
        winText.setText(response.getWinningPoints());
        appUtils.loadNativeAd(this, frame, card);
        closeLayout.setOnClickListener(v -> dialog.dismiss());
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
