package androidx.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiRequest;
import galvino.instant.payout.activity.Q_OpenScannerActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;

/**
 * The app's merged screen-button clicks, one case per caller: the back buttons of the list screens
 * (15 Q_LeaderboardActivity, 17 Q_RedeemHistoryActivity, 18 Q_ReferAndEarnPointActivity,
 * 19 Q_ReferFriendHistory, 24 TopProductListActivity, 25 TrendingTaskListActivity,
 * 26 WithdrawPointDetailsActivity) go through the screen's own back handling; 16 is the scanner's
 * "enter UPI id manually" row; 27 is the "no" button of UrlControl's login-required dialog.
 */
public final class b_2 implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public b_2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16:
                askUpiId((Q_OpenScannerActivity) host);
                return;
            case 27:
                ((UrlControl) host).adDialog.dismiss();
                return;
            default:
                // The screens' onBackPressed holds their exit logic (interstitial, exit dialog).
                ((Activity) host).onBackPressed();
        }
    }

    /** Lets the user type the UPI id instead of scanning it; it is verified like a scanned one. */
    private static void askUpiId(Q_OpenScannerActivity activity) {
        EditText input = new EditText(activity);
        input.setHint("example@upi");
        input.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setTitle("Enter UPI ID")
                .setView(input)
                .setPositiveButton("Verify", (dialog, which) -> {
                    String upiId = input.getText().toString().trim();
                    if (upiId.isEmpty() || !upiId.contains("@")) {
                        Toast.makeText(activity, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // The answer reaches onUpiVerified, as for a scanned code.
                        new ApiRequest(activity, AppUtils.getUserDetails(activity).getUserId(), upiId, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
