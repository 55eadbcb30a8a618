/*
 * Serves three buttons of a task details screen, chosen by action. Action 0 goes back through the
 * activity's back dispatcher and action 1 opens the FAQ page in a viewer app. Any other value
 * toggles the description's visibility and rotates the reward icon.
 */
package melrafen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

import com.safedk.android.utils.Logger;

import io.melrafen.TaskDetailsActivity;

public final class TaskDetailsClickListener implements View.OnClickListener {
    public final TaskDetailsActivity activity;
    public final int action;

    public TaskDetailsClickListener(TaskDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (action) {
            case 0:
                OnBackPressedDispatcher backPressed = activity.getOnBackPressedDispatcher();
                // Going through the dispatcher runs any registered back callbacks first, and
                // finishes the activity only if none handles it.
                backPressed.onBackPressed();
                return;

            case 1:
                Intent faqIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://melrafen.io/faq"));
                startActivityLogged(activity, faqIntent);
                return;

            default:
                // Only GONE counts as hidden; an INVISIBLE description is set to GONE on the next
                // tap.
                if (activity.descriptionView.getVisibility() == View.GONE) {
                    activity.descriptionView.setVisibility(View.VISIBLE);
                    // Turns 0 to 180 degrees over 300 ms when showing and 180 back to 0 when
                    // hiding, so the icon's angle matches the panel state.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(activity.rewardIconView, "rotation", 0, 180);
                    animator.setDuration(300);
                    animator.start();
                } else {
                    activity.descriptionView.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(activity.rewardIconView, "rotation", 180, 0);
                    animator.setDuration(300);
                    animator.start();
                }
        }
    }

    /**
     * Writes a fixed trace line before each launch and returns quietly on a null intent. If no app
     * handles the intent, startActivity throws ActivityNotFoundException to the caller.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
