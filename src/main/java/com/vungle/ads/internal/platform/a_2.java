package com.vungle.ads.internal.platform;

import android.app.Activity;

import androidx.core.widget.NestedScrollView;

import app.api.ApiCall;
import app.api.ApiRequest;
import galvino.instant.payout.activity.PointHistoryActivity;
import galvino.instant.payout.activity.Q_LeaderboardHistoryActivity;
import galvino.instant.payout.activity.Q_RewardHistoryActivity;
import galvino.instant.payout.util.AppUtils;

/**
 * The app's merged paging scroll listeners of the history screens: when the scroll view reaches
 * its exact bottom and pages remain, the next page is requested (the answer appends to the list).
 * 3 wallet history, 4 leaderboard history, 5 reward history; 6 (withdraw options) has a single
 * page, so its bottom asks for nothing.
 */
public final class a_2 implements NestedScrollView.OnScrollChangeListener {
    public final Activity activity;
    public final int kind;

    public a_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (view.getChildAt(0) == null || scrollY != view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) return;
        try {
            switch (kind) {
                case 3: {
                    PointHistoryActivity a = (PointHistoryActivity) activity;
                    if (a.currentPage < a.totalPage)
                        new ApiRequest(a, AppUtils.getUserDetails(a).getUserId(), String.valueOf(a.currentPage + 1), false, 4);
                    return;
                }
                case 4: {
                    Q_LeaderboardHistoryActivity a = (Q_LeaderboardHistoryActivity) activity;
                    if (a.currentPage < a.totalPages)
                        new ApiCall(a, String.valueOf(a.currentPage + 1), AppUtils.getUserDetails(a).getUserId(), false, 1);
                    return;
                }
                case 5: {
                    Q_RewardHistoryActivity a = (Q_RewardHistoryActivity) activity;
                    if (a.currentPage < a.totalPages)
                        new ApiRequest(a, String.valueOf(a.currentPage + 1), AppUtils.getUserDetails(a).getUserId(), a.type, false, 27);
                    return;
                }
                default:
                    // 6: the withdraw options come in one answer.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
