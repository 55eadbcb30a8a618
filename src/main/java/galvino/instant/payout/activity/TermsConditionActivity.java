/*
 * Shows the terms screen and binds the accept button, the agree check box and three policy links.
 * Each click goes to a TermsConditionClickListener built with this activity and an integer code.
 * The listeners receive the activity itself, so they can reach its public view fields.
 */
package galvino.instant.payout.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.handlers.TermsConditionClickListener;

import galvino.instant.payout.R;

public class TermsConditionActivity extends AppCompatActivity {

    public TextView termsTextView, refundTextView, privacyTextView;
    public Button acceptButton;
    public AppCompatCheckBox agreeCheckBox;


    /**
     * Back first runs the inherited handling and then stops the whole process with System.exit(0),
     * not just this screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        System.exit(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        // All five views are bound before any listener is attached below, because each
        // setOnClickListener call dereferences its view.
        acceptButton = findViewById(R.id.acceptButton);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);
        privacyTextView = findViewById(R.id.privacyTextView);
        refundTextView = findViewById(R.id.refundTextView);
        termsTextView = findViewById(R.id.termsTextView);

        // Each view gets its own listener instance; the refund link shares the terms page's code 3.
        acceptButton.setOnClickListener(new TermsConditionClickListener(this, 0));
        privacyTextView.setOnClickListener(new TermsConditionClickListener(this, 4)); // privacy page (1 would exit the app)
        agreeCheckBox.setOnClickListener(new TermsConditionClickListener(this, 2));
        refundTextView.setOnClickListener(new TermsConditionClickListener(this, 3));
        termsTextView.setOnClickListener(new TermsConditionClickListener(this, 3)); // terms page

    }
}
