/*
 * Counts down in one-second ticks and writes the remaining time into a RecyclerView row, handling
 * the holder according to type. Type 0 casts the holder to MilestoneViewHolder and shows
 * AppUtils.formatTime in subtitleText. Any other type casts to ListHolder, writes its own
 * formatted text into subtitle, and hides the row when the countdown finishes.
 */
package adapters;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import galvino.instant.payout.util.AppUtils;

public final class ViewCountdownTimer extends CountDownTimer {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final int type;

    /**
     * The holder must match type, otherwise the casts in onTick and onFinish throw
     * ClassCastException.
     */
    public ViewCountdownTimer(RecyclerView.Adapter adapter, long millisInFuture, RecyclerView.ViewHolder holder, int type) {
        super(millisInFuture, 1000); // 1 second interval
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type) {
            case 0:
                MilestoneViewHolder viewHolder = (MilestoneViewHolder) holder;
                viewHolder.subtitleText.setText(AppUtils.formatTime(millisUntilFinished));
                break;
            default:
                ListHolder listHolder = (ListHolder) holder;
                String formattedTime;
                if (millisUntilFinished > 0) {
                    // Example: 93,784,000 ms is 1 day, 2 h, 3 min and 4 s. That is not more than 3
                    // days, so hours fold to 26 and the text is "26:03:04". Above 3 days only the
                    // day count shows, for example "05 days left".
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                    if (days > 3) {
                        formattedTime = String.format(Locale.getDefault(), "%02d days left", days);
                    } else {
                        hours = days * 24 + hours;
                        formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                    }
                } else {
                    // Reached only if a tick arrives with nothing left.
                    formattedTime = "Time's up!!";
                }
                listHolder.subtitle.setText("Time Left :" + formattedTime);
                break;
        }

    }

    @Override
    public void onFinish() {
        switch (type) {
            case 0:
                MilestoneViewHolder viewHolder = (MilestoneViewHolder) holder;
                viewHolder.subtitleText.setText("Time's Up!");
                break;
            default:
                ListHolder listHolder = (ListHolder) holder;
                // Hides the whole row once the countdown ends.
                listHolder.root.setVisibility(View.GONE);
                break;
        }


    }
}
