package io.melrafen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import melrafen.TermsClickListener;

/**
 * The Melrafen task kit's entry screen (the kit's host, missing from the first commit). It is
 * opened with the extras appId, userId, accountId and gaId; accepting the terms (TermsClickListener
 * 0) stores termsAndConditionsAccepted and opens melrafenMainActivity with the same extras. Once
 * accepted, the main screen opens at once.
 */
public class TermAndConditionsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public SharedPreferences preferences;
    public String appId;
    public String userId;
    public String accountId;
    public String gaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appId");
        userId = getIntent().getStringExtra("userId");
        accountId = getIntent().getStringExtra("accountId");
        gaId = getIntent().getStringExtra("gaId");
        preferences = getSharedPreferences("melrafen", MODE_PRIVATE);
        if (preferences.getBoolean("termsAndConditionsAccepted", false)) {
            startActivity(new Intent(this, melrafenMainActivity.class).putExtras(getIntent()));
            finish();
            return;
        }
        setContentView(R.layout.melrafen_activity_terms);
        findViewById(R.id.melrafen_terms_accept).setOnClickListener(new TermsClickListener(this, 0));
        findViewById(R.id.melrafen_privacy_link).setOnClickListener(new TermsClickListener(this, 1));
        findViewById(R.id.melrafen_terms_close).setOnClickListener(new TermsClickListener(this, 2));
        findViewById(R.id.melrafen_terms_link).setOnClickListener(new TermsClickListener(this, 3));
    }
}
