/*
 * Shows daily-reward days in a horizontal list, with each day marked relative to currentDay: days
 * at or before it, the day right after it, and later days. Day ids arrive as strings and are
 * parsed with Integer.parseInt in each decision. A bind runs in three guarded stages: text, then
 * firstLayout visibility, then animation and state layouts. A failure in an earlier stage stops
 * the later ones. Taps on secondLayout go to the DailyRewardSelectListener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.DailyRewardSelectListener;
import listeners.ClickListener;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public final  class DayPointsAdapter extends RecyclerView.Adapter<CompactItemViewHolder> {

    public final Activity activity;
    /**
     * Day ids at or below this value show thirdLayout and hide container. The id equal to
     * currentDay + 1 may get the animation.
     */
    public final int currentDay;
    /**
     * When stage is 1, the day after currentDay gets no animation, and its firstLayout follows the
     * later-day rule instead of being hidden.
     */
    public final int stage;
    public final ArrayList<CategoryModel> days;
    public final ClickListener listener;

    public DayPointsAdapter(Activity activity, ArrayList<CategoryModel> days, int currentDay, int stage, DailyRewardSelectListener listener) {
        this.activity = activity;
        this.currentDay = currentDay;
        this.stage = stage;
        this.days = days;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CompactItemViewHolder holder, int position) {

        try
        {
            //If day points not null
            if (days.get(position).getDay_points() != null)
            {
                holder.descriptionText.setText(days.get(position).getDay_points());
            }

            //If day id not null
            if (days.get(position).getDay_id() != null)
            {
                // A day id "3" is shown as "Day 3".
                String dayName = "Day "+days.get(position).getDay_id();
                holder.labelText.setText(dayName);

            }
        }catch (Exception e)
        {
            // If reading the item or setting its text fails here, the row keeps only what was
            // already set.
            return;
        }




        try {

            // Example with currentDay 2 and stage 0: day "3" at position 2 hides firstLayout, day
            // "4" shows it, and day "1" hides it. Position 0 always hides it.
            if (stage != 1 && Integer.parseInt(days.get(position).getDay_id()) == currentDay+1 && position > 0)
            {
                holder.firstLayout.setVisibility(View.GONE);
            }
            else if (Integer.parseInt(days.get(position).getDay_id()) > currentDay && position > 0)
            {
                holder.firstLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.firstLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A null or non-numeric day id lands here. The row becomes a plain day with no
            // animation and no third layout, it stays clickable, and the last stage is skipped.
            holder.firstLayout.setVisibility(View.GONE);
            holder.animationView.setVisibility(View.GONE);
            holder.animationView.clearAnimation();
            holder.thirdLayout.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
            holder.secondLayout.setOnClickListener(view -> listener.onItemCallbackListener(days.get(position),position));
            return;
        }



        // Any failure below ends the binding of this item
        try {

            // When currentDay is 0, the first position is animated as well, whatever its id.
            if ( Integer.parseInt(days.get(position).getDay_id()) == (currentDay + 1) || (currentDay == 0 && position == 0))
            {
                if (stage != 1)
                {
                    holder.descriptionText.setTextColor(activity.getColor(R.color.black));
                    holder.animationView.setVisibility(View.VISIBLE);
                    holder.animationView.playAnimation();
                }
                else
                {
                    holder.descriptionText.setTextColor(activity.getColor(R.color.black));
                    holder.animationView.setVisibility(View.GONE);
                    holder.animationView.clearAnimation();
                }
            }
            else
            {
                holder.descriptionText.setTextColor(activity.getColor(R.color.black));
                holder.animationView.setVisibility(View.GONE);
                holder.animationView.clearAnimation();
            }

            holder.secondLayout.setOnClickListener(view -> listener.onItemCallbackListener(days.get(position),position));

            // Continuing the example, days "1" and "2" show thirdLayout and hide container, while
            // "3" and "4" do the reverse.
            if (Integer.parseInt(days.get(position).getDay_id()) <= currentDay) {
                holder.thirdLayout.setVisibility(View.VISIBLE);
            } else {
                holder.thirdLayout.setVisibility(View.GONE);
            }


            if (Integer.parseInt(days.get(position).getDay_id()) <= currentDay) {
                holder.container.setVisibility(View.GONE);
            }
            else {
                holder.container.setVisibility(View.VISIBLE);
            }

            Integer.parseInt(days.get(position).getDay_id());
            holder.descriptionText.setTextColor(activity.getResources().getColor(R.color.black));

        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public CompactItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_points_hor_layout, parent, false);
        return new CompactItemViewHolder(listItem);

    }

    @Override
    public int getItemCount() {
        return days.size();
    }

}
