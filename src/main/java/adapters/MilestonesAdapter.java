package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.f;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.util.model.CategoryModel;

/**
 * MilestonesActivity's rows (MilestoneViewHolder): title, description, progress and the reward; the row opens the
 * details, its action text claims. activityHolder.t is the activity (f case 21 only holds it).
 */
public final class MilestonesAdapter extends RecyclerView.Adapter<MilestoneViewHolder> {
    public final ArrayList<CategoryModel> milestones;
    public final MilestonesActivity activity;
    public final f activityHolder;

    public MilestonesAdapter(ArrayList<CategoryModel> milestones, MilestonesActivity activity, f activityHolder) {
        this.milestones = milestones;
        this.activity = activity;
        this.activityHolder = activityHolder;
    }

    @NonNull
    @Override
    public MilestoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MilestoneViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_milestone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MilestoneViewHolder holder, int position) {
        CategoryModel m = milestones.get(position);
        int percent = 0;
        try {
            percent = Integer.parseInt(m.getCompletionPercent());
        } catch (Exception ignored) {
        }
        holder.titleText.setText(m.getTitle());
        holder.subtitleText.setText(m.getDescription());
        holder.rewardText.setText("+" + m.getPoints());
        holder.progressBar.setProgress(percent);
        holder.statusText.setText(m.getNoOfCompleted() + "/" + m.getTargetNumber());
        holder.actionText.setText(percent >= 100 ? "Claim" : "In progress");
        holder.frame.setVisibility(View.GONE);
        holder.dividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.dividerBottom.setVisibility(position == milestones.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }
}
