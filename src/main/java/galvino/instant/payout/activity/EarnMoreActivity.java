package galvino.instant.payout.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryInfoAdapter;
import app.api.ApiRequest;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * "How to earn more": the ways to earn from request 9 (getHowEarnData), one row each; a row opens its screen.
 */
public class EarnMoreActivity extends AppCompatActivity {
    public RecyclerView earnRecyclerView;
    public LinearLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_more);
        ImageView backButton = findViewById(R.id.backButton);
        earnRecyclerView = findViewById(R.id.earnRecyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        earnRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButton.setOnClickListener(v -> finish());
        new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), 9);
    }

    /** Answer of request 9 (status 1). */
    public void showEarnData(ResponseModel response) {
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        boolean empty = response.getData() == null || response.getData().isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            earnRecyclerView.setAdapter(new CategoryInfoAdapter(this, response.getData()));
        }
    }
}
