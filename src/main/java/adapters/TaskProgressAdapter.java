/*
 * Binds task milestones to rows showing a title, points, a completion mark or percentage, and a
 * done-over-target count. Each row is then outlined with one color given for the whole list. Each
 * step that can fail is wrapped, so errors are logged and the row keeps whatever it showed before.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.CategoryHolder;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class TaskProgressAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList items;
    public final CategoryHolder listener;
    /**
     * One color string serves every row, and a null value skips all tinting.
     */
    public final String color;

    public TaskProgressAdapter(Activity activity, ArrayList items, String color, CategoryHolder listener) {

        this.items = items;
        this.activity = activity;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MilestoneViewHolder2(this, LayoutInflater.from(activity).inflate(R.layout.item_task_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MilestoneViewHolder2 holderObj = (MilestoneViewHolder2) holder;

        try {
            holderObj.titleView.setText(((CategoryModel) items.get(position)).getTitle());
            holderObj.descriptionView.setText(((CategoryModel) items.get(position)).getPoints());

            // Only the exact string 100 shows the done icon. A value of 75 shows (75%), an empty
            // value shows blank, and 100.0 shows (100.0%).
            if (AppUtils.isNullOrEmpty(((CategoryModel) items.get(position)).getCompletionPercent()) || !((CategoryModel) items.get(position)).getCompletionPercent().equals("100")) {
                holderObj.iconView.setVisibility(View.GONE);
                holderObj.statusView.setVisibility(View.VISIBLE);
                holderObj.statusView.setText(AppUtils.isNullOrEmpty(((CategoryModel) items.get(position)).getCompletionPercent()) ? "" : "(" + ((CategoryModel) items.get(position)).getCompletionPercent() + "%)");
            } else {
                holderObj.iconView.setVisibility(View.VISIBLE);
                holderObj.statusView.setVisibility(View.GONE);
            }

            try {
                // The counts are parsed only so that non-numeric values get logged
                if (((CategoryModel) items.get(position)).getType().equals("0")) {

                    // Type 0 rows count completions, giving for example 3/10. Every other type
                    // shows earned points over target points, such as 120/500. A null type throws
                    // here and leaves the action text unchanged.
                    holderObj.actionView.setText(((CategoryModel) items.get(position)).getNoOfCompleted() + "/" + ((CategoryModel) items.get(position)).getTargetNumber());

                    Integer.parseInt(((CategoryModel) items.get(position)).getNoOfCompleted());
                    Integer.parseInt(((CategoryModel) items.get(position)).getTargetNumber());
                } else {

                    holderObj.actionView.setText(((CategoryModel) items.get(position)).getEarnedPoints() + "/" + ((CategoryModel) items.get(position)).getTargetPoints());

                    Integer.parseInt(((CategoryModel) items.get(position)).getEarnedPoints());
                    Integer.parseInt(((CategoryModel) items.get(position)).getTargetPoints());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning here leaves the borders and the right row as the layout or the last bind
            // set them.
            if (color == null)
                return;

            try {
                Drawable background = holderObj.leftRow.getBackground();
                // The left row's background must be a GradientDrawable. mutate() keeps the 4 px
                // stroke color from reaching other views that share this drawable's state.
                GradientDrawable gradientDrawable = (GradientDrawable) background;

                gradientDrawable.mutate();
                gradientDrawable.setStroke(4, android.graphics.Color.parseColor(color));

                // The right row is filled with the same color. An unreadable color string throws,
                // and the exception is logged.
                holderObj.rightRow.setBackgroundColor(Color.parseColor(color));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
