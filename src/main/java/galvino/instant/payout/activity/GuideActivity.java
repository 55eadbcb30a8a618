package galvino.instant.payout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;

/**
 * Onboarding guide, shown by the splash route while "IsGuide" is false. Leaving it sets "IsGuide";
 * "Skip" also sets "IsSkip"="1" (guest) and goes to the home screen, the last page's button goes to
 * login. Both flags are read by the splash route and the consent screen from AppUtils.PREFERENCES_NAME.
 */
public class GuideActivity extends AppCompatActivity {
    public static final String[] TITLES = {"Complete tasks", "Collect points", "Redeem rewards"};
    public static final String[] TEXTS = {
            "Pick a task, follow its steps and send your proof.",
            "Every approved task, daily check-in and referral adds points to your wallet.",
            "Turn your points into vouchers and payouts from the wallet."};

    public TextView titleText, descriptionText, pageText, skipText;
    public Button nextButton;
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        titleText = findViewById(R.id.guide_title);
        descriptionText = findViewById(R.id.guide_description);
        pageText = findViewById(R.id.guide_page);
        nextButton = findViewById(R.id.guide_next);
        skipText = findViewById(R.id.guide_skip);
        nextButton.setOnClickListener(v -> {
            if (page < TITLES.length - 1) {
                page++;
                showPage();
            } else {
                leave(false);
            }
        });
        skipText.setOnClickListener(v -> leave(true));
        showPage();
    }

    public final void showPage() {
        titleText.setText(TITLES[page]);
        descriptionText.setText(TEXTS[page]);
        pageText.setText((page + 1) + " / " + TITLES.length);
        nextButton.setText(page == TITLES.length - 1 ? "Get Started" : "Next");
    }

    /** Marks the guide seen; skip continues as a guest to home, otherwise to login. */
    public final void leave(boolean skip) {
        SharedPreferences.Editor editor = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsGuide", true);
        if (skip) {
            editor.putString("IsSkip", "1");
        }
        editor.apply();
        Intent intent = new Intent(this, skip ? Quick_MainActivity.class : Quick_LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
