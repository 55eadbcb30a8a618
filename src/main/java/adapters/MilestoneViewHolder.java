/*
 * Holds one milestone row's views and opens the details screen when the row itself is tapped. Taps
 * on actionText go to a separate o0_2 listener, built with this holder and its adapter. The timer
 * field lets a countdown be attached to the row; ViewCountdownTimer type 0 writes into
 * subtitleText.
 */
package adapters;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.util.AppUtils;

public final class MilestoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LinearLayout layout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView actionText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView rewardText;
    public final ProgressBar progressBar;
    public final FrameLayout frame;
    public final TextView dayText;
    public final TextView label;
    public final MilestonesAdapter adapterRef;
    public final TextView hintText;
    /**
     * Null until it is assigned from outside this class.
     */
    public CountDownTimer timer;


    public MilestoneViewHolder(MilestonesAdapter adapter, View itemView) {
        super(itemView);
        adapterRef = adapter;
        layout = itemView.findViewById(R.id.layout);
        titleText = itemView.findViewById(R.id.titleText);
        subtitleText = itemView.findViewById(R.id.subtitleText);
        CardView cardLayout = itemView.findViewById(R.id.card);
        frame = itemView.findViewById(R.id.adContainer);
        actionText = itemView.findViewById(R.id.actionText);
        timeText = itemView.findViewById(R.id.timeText);
        rewardText = itemView.findViewById(R.id.rewardText);
        statusText = itemView.findViewById(R.id.statusText);
        dayText = itemView.findViewById(R.id.dayText);
        label = itemView.findViewById(R.id.label);
        hintText = itemView.findViewById(R.id.hintText);
        progressBar = itemView.findViewById(R.id.progressBar);
        dividerTop = itemView.findViewById(R.id.dividerTop);
        dividerBottom = itemView.findViewById(R.id.dividerBottom);
        itemView.setOnClickListener(this);
        actionText.setOnClickListener(new io.privonor.sdk.o0_2(this, adapterRef, 6));

    }

    @Override
    public void onClick(View v) {
        // Requires the adapter's activityHolder to hold a MilestonesActivity, otherwise the cast
        // throws. getLayoutPosition indexes the activity's milestones list, so that list must line
        // up with the adapter's rows.
        MilestonesActivity activity = (MilestonesActivity) adapterRef.activityHolder.t;
        int pos = getLayoutPosition();
        // Only milestones whose isShowDetails is exactly "1" open details; null or empty does
        // nothing. clickIndex is set on the activity before launch, and the details screen
        // receives the id as "milestoneId" with request code 123.
        if (!AppUtils.isNullOrEmpty(activity.milestones.get(pos).getIsShowDetails()) && activity.milestones.get(pos).getIsShowDetails().equals("1")) {
            activity.clickIndex = pos;
            activity.startActivityForResult(new Intent(activity,
                    MilestoneDetailsActivity.class).putExtra("milestoneId", activity.milestones.get(pos).getId()), 123);
        }
    }
}
