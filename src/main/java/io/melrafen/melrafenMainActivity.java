package io.melrafen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The Melrafen task kit's main screen (the kit's host, missing from the first commit): three tabs,
 * Explore (ExploreFragment), Pending (PendingFragment) and Completed (CompletedFragment), shown one
 * at a time in the container. The fragments read appId, userId, accountId and gaId from this
 * activity's intent.
 */
public class melrafenMainActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melrafen_activity_main);
        findViewById(R.id.melrafen_tab_explore).setOnClickListener(v -> show(new ExploreFragment()));
        findViewById(R.id.melrafen_tab_pending).setOnClickListener(v -> show(new PendingFragment()));
        findViewById(R.id.melrafen_tab_completed).setOnClickListener(v -> show(new CompletedFragment()));
        if (savedInstanceState == null) {
            show(new ExploreFragment());
        }
    }

    public final void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.melrafen_container, fragment).commit();
    }
}
