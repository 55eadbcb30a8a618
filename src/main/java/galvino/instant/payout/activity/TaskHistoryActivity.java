package galvino.instant.payout.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.TransactionAdapter;
import app.api.ApiRequest;
import app.handlers.TaskHistoryScrollListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Paged history of the user's task proofs (request 21: the point history of type "11"). TaskHistoryScrollListener
 * asks for the next page at the bottom of the scroll view.
 */
public class TaskHistoryActivity extends AppCompatActivity {
    public final ArrayList<CategoryModel> historyList = new ArrayList<>();
    // Read by TaskHistoryScrollListener: the page shown last and the server's page count.
    public int currentPage, totalPages;
    public RecyclerView historyRecyclerView;
    public LinearLayout emptyLayout;
    public NestedScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_history);
        ImageView backButton = findViewById(R.id.backButton);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        scrollView = findViewById(R.id.scrollView);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setNestedScrollingEnabled(false);
        backButton.setOnClickListener(v -> finish());
        new ApiRequest(this, "1", AppUtils.getUserDetails(this).getUserId(), true, 21);
        scrollView.setOnScrollChangeListener(new TaskHistoryScrollListener(this));
    }

    /** Answer of request 21 (statuses 1 and 2); the first page replaces, later pages append. */
    public void showHistory(ResponseModel response, boolean isFirstPage) {
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        ArrayList<CategoryModel> rows = response.getWalletList() != null ? response.getWalletList() : response.getHistoryData();
        if (isFirstPage) {
            historyList.clear();
        }
        if (rows != null) {
            historyList.addAll(rows);
        }
        try {
            currentPage = Integer.parseInt(response.getCurrentPage());
            totalPages = Integer.parseInt(response.getTotalPage());
        } catch (Exception e) {
            totalPages = currentPage;
        }
        historyRecyclerView.setAdapter(new TransactionAdapter(this, historyList));
        emptyLayout.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
