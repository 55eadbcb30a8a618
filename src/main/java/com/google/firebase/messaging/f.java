package com.google.firebase.messaging;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.valmenex.database.AppDatabase;

import app.api.ApiRequest;
import app.api.LoginRequester;
import app.background.DispatchTimer;
import app.handlers.DailyRewardClickListener2;
import app.handlers.DailyRewardSelectListener;
import app.partner.db.PartnerAppRepository;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.Q_ReferFriendHistory;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import listeners.ClickListener;
import offerwall.ui.TaskRunnable;

/**
 * The app's merged small callbacks: a holder of its first constructor argument (`t`) plus one
 * behaviour per case number, run from whichever callback the caller hands it to (after an ad, a
 * sign-in completion, a list row tap). Cases: 8 indicator config holder, 14 MyApplication's
 * advertising-id task listener, 16/18 daily-reward day tapped after today's claim, 17 daily-reward
 * claim after the ad, 21 MilestonesActivity holder for its adapter, 24 redeem-history row actions,
 * 19/20 after the ad of a milestone's details / reward dialog (t is an io.privonor.sdk.o0_2),
 * 25 referral-history back after the interstitial, 27 scan-info "ad" button, 28 Google/Firebase
 * sign-in completion, 29 home quick-task tap. The (Context) form holds the partner-app repository
 * of the offer-wall database.
 */
public final class f implements AdDismissCallback, OnCompleteListener, ClickListener {
    public final Object t;
    public final int kind;

    public f(Object t, int kind) {
        this.t = t;
        this.kind = kind;
    }

    public f(Context context) {
        this.t = new PartnerAppRepository(AppDatabase.a(context));
        this.kind = -1;
    }

    /** Runs when the ad shown before this callback closes (or fails to show). */
    @Override
    public final void onAdDismiss() {
        switch (kind) {
            case 16:
            case 18:
                // Today is already claimed: the ad was the whole action.
                ((DailyRewardSelectListener) t).onAdDismiss();
                return;
            case 17: {
                // The reward dialog's claim button: after the ad, save the day's bonus (day number
                // in text, its points in url); the answer reaches DailyRewardActivity (code 16).
                DailyRewardClickListener2 l = (DailyRewardClickListener2) t;
                try {
                    new ApiRequest(l.context, l.url, AppUtils.getUserDetails(l.context).getUserId(), l.text, 16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 19:
                // MilestoneDetailsActivity (held by the o0_2 in t): hide its loader.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 16));
                return;
            case 20:
                // MilestonesActivity (held by the o0_2 in t): new points, claimed row removed.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 17));
                return;
            case 25:
                // Back from the referral history goes through the interstitial, then closes.
                ((Q_ReferFriendHistory) t).finish();
                return;
            default:
                // 27: the scan-info "ad" button only shows the ad; nothing follows it.
        }
    }

    /** Case 28: the Firebase sign-in started from the Google account picker finished. */
    @Override
    public final void onComplete(Task task) {
        Quick_LoginActivity activity = (Quick_LoginActivity) t;
        if (task.isSuccessful() && activity.firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = activity.firebaseAuth.getCurrentUser();
            String name = user.getDisplayName() == null ? "" : user.getDisplayName().trim();
            int space = name.indexOf(' ');
            activity.requestModel.setFirstName(space < 0 ? name : name.substring(0, space));
            activity.requestModel.setLastName(space < 0 ? "" : name.substring(space + 1).trim());
            activity.requestModel.setEmialId(user.getEmail() == null ? "" : user.getEmail());
            activity.requestModel.setProfileImage(user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString());
            if (activity.requestModel.getReferralCode() == null) activity.requestModel.setReferralCode("");
            if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
            // Sends the login request; its answer stores the session and opens the home screen.
            new LoginRequester(activity, activity.requestModel);
        } else {
            if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
            Toast.makeText(activity, "Login failed, please try again", Toast.LENGTH_SHORT).show();
            FirebaseAuth.getInstance().signOut();
            activity.googleSignInClient.signOut();
        }
    }

    /** Case 29: a home quick task without details was tapped. */
    @Override
    public final void onItemClick(int position) {
        Quick_MainActivity activity = (Quick_MainActivity) t;
        // Remembered so the reward answer can remove the row; the timer counts the seconds spent
        // on the task, and onResume pays the reward when they pass the task's delay.
        activity.quickRemoveIndex = position;
        activity.currentModel = activity.quickTasks.get(position);
        Quick_MainActivity.secondsOnPage = 0;
        Quick_MainActivity.rewardPending = true;
        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
        activity.countDownTimer = new DispatchTimer(activity, 3600000L, 1000L, 5).start();
        AppUtils.openCategory(activity, activity.currentModel);
    }

    /** Case 24: the "raise a ticket / check ticket status" row of a redeem-history entry. */
    public final void onItemClicked(int position) {
        Q_RedeemHistoryActivity activity = (Q_RedeemHistoryActivity) t;
        CategoryModel item = activity.walletList.get(position);
        // The support screen hands the raised ticket id back under request 1000.
        activity.selectedPosition = position;
        Intent intent = new Intent(activity, ContactSupportActivity.class);
        intent.putExtra("withdrawId", item.getId());
        intent.putExtra("transactionId", item.getTxnID());
        intent.putExtra("ticketId", item.getRaisedTicketId());
        activity.startActivityForResult(intent, 1000);
    }

    /** Case 24: the UPI id / mobile row of a redeem-history entry: copy it. */
    public final void onActionClicked(int position) {
        Activity activity = (Activity) t;
        String value = ((Q_RedeemHistoryActivity) t).walletList.get(position).getMobileNo();
        if (value == null) return;
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", value));
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
    }
}
