package galvino.instant.payout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.CategoryAdapter2;
import app.api.ApiRequest;
import app.handlers.TaskListScrollListener;
import callbacks.CategoryClickListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Paged list of the available tasks (request 22, getTaskData). TaskListScrollListener asks for the next page at the
 * bottom of the scroll view; a row opens TaskDetailsActivity ("ID") when the task has details, else the task itself.
 */
public class TaskListActivity extends AppCompatActivity implements CategoryClickListener {
    public final ArrayList<CategoryModel> tasks = new ArrayList<>();
    // Read by TaskListScrollListener: the page shown last and the server's page count.
    public int currentPage, totalPages;
    public RecyclerView taskRecyclerView;
    public LinearLayout emptyLayout;
    public ProgressBar loadingProgress;
    public NestedScrollView scrollView;
    public UrlControl urlControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        urlControl = new UrlControl(this);
        ImageView backButton = findViewById(R.id.backButton);
        taskRecyclerView = findViewById(R.id.taskRecyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        loadingProgress = findViewById(R.id.loadingProgress);
        scrollView = findViewById(R.id.scrollView);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskRecyclerView.setNestedScrollingEnabled(false);
        backButton.setOnClickListener(v -> finish());
        new ApiRequest(this, "1", AppUtils.getUserDetails(this).getUserId(), true, 22);
        scrollView.setOnScrollChangeListener(new TaskListScrollListener(this));
    }

    /** Answer of request 22 (statuses 0, 1 and 2 all come here); the first page replaces, later pages append. */
    public void showTasks(ResponseModel response, boolean isFirstPage) {
        loadingProgress.setVisibility(View.GONE);
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if ("0".equals(response.getStatus())) {
            AppUtils.showMessage(this, response.getMessage());
        }
        ArrayList<CategoryModel> rows = response.getTaskOffers() != null ? response.getTaskOffers() : response.getData();
        if (isFirstPage) {
            tasks.clear();
        }
        if (rows != null) {
            tasks.addAll(rows);
        }
        try {
            currentPage = Integer.parseInt(response.getCurrentPage());
            totalPages = Integer.parseInt(response.getTotalPage());
        } catch (Exception e) {
            // No paging fields: this page is the only one.
            totalPages = currentPage;
        }
        taskRecyclerView.setAdapter(new CategoryAdapter2(this, tasks, this));
        emptyLayout.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategoryClick(int position) {
        CategoryModel task = tasks.get(position);
        if ("1".equals(task.getIsShowDetails())) {
            startActivity(new Intent(this, TaskDetailsActivity.class).putExtra("ID", task.getId()));
        } else {
            AppUtils.openCategory(this, task);
        }
    }
}
