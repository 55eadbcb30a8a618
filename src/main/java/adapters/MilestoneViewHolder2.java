/*
 * Holds one milestone row and handles its clicks itself. A click first checks the category model
 * held by the adapter's CategoryHolder; an inactive category shows a message. Otherwise the
 * milestone at the clicked position in the activity's milestoneData is tested for completion. A
 * completed milestone whose isShowDetails is "1" opens MilestoneDetailsActivity for a result, and
 * an incomplete one opens its category.
 */
package adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.CategoryHolder;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class MilestoneViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final ImageView iconView;
	public final LinearLayout leftRow;
	public final LinearLayout rightRow;
	public final TextView titleView;
	public final TextView descriptionView;
	public final TextView statusView;
	public final TextView actionView;
	/**
	 * Read at click time for its CategoryHolder, so that listener and its model and activity must
	 * be set before the row can be clicked.
	 */
	public final TaskProgressAdapter adapter;

	public MilestoneViewHolder2(final TaskProgressAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		titleView = view.findViewById(R.id.milestone_title);
		descriptionView = view.findViewById(R.id.item_points_value);
		iconView = view.findViewById(R.id.milestone_icon);
		final CardView cardView = view.findViewById(R.id.milestone_card);
		leftRow = view.findViewById(R.id.item_highlight_container);
		rightRow = view.findViewById(R.id.milestone_right_row);
		statusView = view.findViewById(R.id.milestone_status);
		actionView = view.findViewById(R.id.milestone_action);
		// The holder is its own listener, and the position is read at click time, not captured at
		// bind.
		view.setOnClickListener((View.OnClickListener) this);
	}

	public final void onClick(final View view) {
		final CategoryHolder listener = adapter.listener;
		// The layout position is used directly as an index into milestoneData, so that list must
		// stay in the same order as the adapter's rows.
		final int layoutPosition = getLayoutPosition();
		final CategoryModel model = listener.model;
		final String isActive = model.getIsActive();
		final Quick_MainActivity activity = listener.activity;
		// Only the exact value "0" blocks the click; null or any other value goes on to the
		// milestone check.
		if (isActive != null && model.getIsActive().equals("0")) {
			AppUtils.showMessage(activity, activity.getString(R.string.not_active_title), model.getNotActiveMessage());
		} else {
			final boolean equals = ((CategoryModel) activity.milestoneData.get(layoutPosition)).getType()
					.equals("0");
			final ArrayList milestones = activity.milestoneData;
			// Type "0" counts completed tasks, otherwise earned points decide completion
			int completed = 0;
			if (equals) {
				// Integer.parseInt throws NumberFormatException on null or non-numeric text, so
				// these fields must hold integers. Example: completed "5" and target "5" give 5 >=
				// 5, so the milestone counts as complete.
				if (Integer.parseInt(((CategoryModel) milestones.get(layoutPosition)).getNoOfCompleted())
						>= Integer.parseInt(((CategoryModel) milestones.get(layoutPosition))
						.getTargetNumber())) {
					completed = 1;
				}
			} else if (
					Integer.parseInt(((CategoryModel) milestones.get(layoutPosition)).getEarnedPoints())
							>= Integer.parseInt(((CategoryModel) milestones.get(layoutPosition)).getTargetPoints())) {
				completed = 1;
			}
			if (completed != 0) {
				// A completed milestone without isShowDetails "1" does nothing on click.
				if (!AppUtils.isNullOrEmpty(((CategoryModel) milestones.get(layoutPosition)).getIsShowDetails())
						&& ((CategoryModel) milestones.get(layoutPosition)).getIsShowDetails().equals("1")) {
					// The row index is stored on the activity before launch, and request code 123
					// identifies the returning result.
					activity.milestoneRemoveIndex = layoutPosition;
					safeStartActivityForResult(
							activity, new Intent(
									activity, (Class)
									MilestoneDetailsActivity.class
							).putExtra(
									"milestoneId", ((CategoryModel) milestones.get
									(layoutPosition)).getId()
							),
							123
					);
				}
			} else {
				AppUtils.openCategory(activity, (CategoryModel) milestones.get(layoutPosition));
			}
		}
	}

	// Logs the call through SafeDK and ignores a null intent
	public static void safeStartActivityForResult(final ComponentActivity componentActivity, final Intent intent, final int requestCode) {
		// The log line is written before the null check, so it appears even when no activity is
		// started.
		Logger.d(
				"SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V"
		);
		if (intent == null) {
			return;
		}
		componentActivity.startActivityForResult((Intent) intent, requestCode);
	}
}
