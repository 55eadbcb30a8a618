package app.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down in one-second ticks and hides the layout when it finishes.
 */
public final class CountdownTextTimer extends CountDownTimer {
    public final TextView timerText;
    public final RelativeLayout timerLayout;

    public CountdownTextTimer(long duration, TextView timerTextView, RelativeLayout timerLay) {
        super(duration, 1000); // Set interval to 1 second
        this.timerText = timerTextView;
        this.timerLayout = timerLay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Calculate remaining time in seconds, minutes, hours, and days
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
        // Example: 90,061,000 ms gives days=1, hours=1, minutes=1, seconds=1, shown as "25:01:01".
        int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

        String timeLeftText;
        if (millisUntilFinished > 0) {
            // Exactly 3 days still uses the hour format, for example "72:00:00". 4 days shows "04
            // days left".
            if (days > 3) {
                // If more than 3 days, display the number of days left
                timeLeftText = String.format(Locale.getDefault(), "%02d days left", days);
            } else {
                // If less than or equal to 3 days, display "xx:xx:xx"
                timeLeftText = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                        days * 24 + hours, minutes, seconds); // Add days as hours
            }
        } else {
            // Shown only if a tick arrives with zero or less remaining. onFinish hides the layout
            // without changing the text.
            timeLeftText = "Time's up!!"; // Final finished message
        }

        timerText.setText("Time Left :" + timeLeftText);
    }

    @Override
    public void onFinish() {
        // If the timer is finished, hide the layout
        timerLayout.setVisibility(View.GONE);
    }
}
