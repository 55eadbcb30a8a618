package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.clickRow;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.holder;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.activity.EarningTestSupport.USER_ID;
import static galvino.instant.payout.activity.EarningTestSupport.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adapters.TransactionViewHolder;
import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** Task list, task details, task history, group/trending/products, earn more, quick task. */
@RunWith(RobolectricTestRunner.class)
public class EarningTasksTest {
    private PayoutServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private PayoutServer.User user() {
        return server.state.user(USER_ID);
    }

    // The task list (menu: no extras) loads request 22; a row with details opens TaskDetailsActivity "ID".
    @Test
    public void taskListRowOpensTaskDetails() {
        server = loggedIn();
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class, new Intent()).setup().get();
        waitUntil(() -> list.tasks.size() == 3);
        clickRow(list.taskRecyclerView, 0);
        Intent next = nextStarted(list);
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("ID"));
    }

    // Task details ("ID") shows the task from request 23; its share button records the share (request 20).
    @Test
    public void taskDetailsShowsTaskAndShares() {
        server = loggedIn();
        int before = user().points;
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class,
                new Intent().putExtra("ID", "t1")).setup().get();
        TextView title = details.findViewById(R.id.title_text);
        waitUntil(() -> "Install and open the partner app".contentEquals(title.getText()));
        details.findViewById(R.id.share_button).performClick();
        waitUntil(() -> user().sharedTasks.contains("t1"));
        assertEquals(before + 10, user().points);
    }

    // A proof image picked for the task is uploaded (multipart) and the success dialog shown.
    @Test
    public void taskProofUploaded() throws Exception {
        server = loggedIn();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class,
                new Intent().putExtra("ID", "t1")).setup().get();
        waitUntil(() -> details.submitButton.getVisibility() == View.VISIBLE);
        details.backButtonLayout.performClick(); // the proof box: opens the image chooser
        Intent chooser = nextStarted(details);
        File proof = File.createTempFile("proof", ".png");
        Files.write(proof.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(details).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        assertEquals(proof.getName(), details.fileNameText.getText().toString());
        details.imagePickerLayout.performClick(); // the upload button
        waitUntil(() -> server.state.submissions.size() == 1);
        assertEquals("t1", server.state.submissions.get(0).taskId);
        waitUntil(() -> details.selectedImagePath == null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
    }

    // Task history (request 21, type "11") lists the user's proofs, credits with "+".
    @Test
    public void taskHistoryListsProofs() {
        server = loggedIn();
        PayoutServer.Entry proof = new PayoutServer.Entry();
        proof.id = "E1"; proof.kind = "11"; proof.title = "Install and open the partner app"; proof.points = "120";
        proof.date = "2024-01-01 10:00:00"; proof.description = "Proof submitted"; proof.status = "Pending"; proof.credit = true;
        user().history.add(proof);
        TaskHistoryActivity history = Robolectric.buildActivity(TaskHistoryActivity.class, new Intent()).setup().get();
        waitUntil(() -> history.historyList.size() == 1);
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        // A credit shows with a plus.
        assertEquals("+120", ((TransactionViewHolder) holder(history.historyRecyclerView, 0)).pointsText.getText().toString());
    }

    // Group tasks, trending tasks of one type, top products -> product details ("dataObj");
    // scrolled to their end, the trending tasks and the products load their second page.
    @Test
    public void groupTrendingAndProductsLoad() {
        server = loggedIn();
        AllGroupTaskListActivity group = Robolectric.buildActivity(AllGroupTaskListActivity.class, new Intent()).setup().get();
        RecyclerView groupList = group.findViewById(R.id.recyclerView);
        waitUntil(() -> count(groupList) == 1);

        // 12 tasks of type "1" and 12 products: pages of 10.
        for (String list : new String[] {"tasks", "products"}) {
            JsonArray rows = server.data.getAsJsonArray(list);
            for (int i = 0; i < 10; i++) {
                JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
                row.addProperty("id", list + i);
                rows.add(row);
            }
        }
        TrendingTaskListActivity trending = Robolectric.buildActivity(TrendingTaskListActivity.class,
                new Intent().putExtra("taskType", "1")).setup().get();
        waitUntil(() -> trending.tasks.size() == 10);
        assertEquals("1", trending.titleView.getText().toString());
        RedeemTestSupport.scrollToBottom(trending.scrollView);
        waitUntil(() -> trending.tasks.size() == 12);

        TopProductListActivity products = Robolectric.buildActivity(TopProductListActivity.class, new Intent()).setup().get();
        RecyclerView productList = products.findViewById(R.id.productRecyclerView);
        waitUntil(() -> count(productList) == 10);
        RedeemTestSupport.scrollToBottom(products.scrollView);
        waitUntil(() -> count(productList) == 12);
        clickRow(productList, 0);
        Intent next = nextStarted(products);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        assertNotNull(details.product);
        assertEquals("Wireless earbuds", details.product.getTitle());
    }

    // The earn-more screen shows the ways to earn from request 9.
    @Test
    public void earnMoreShowsWays() {
        server = loggedIn();
        EarnMoreActivity earn = Robolectric.buildActivity(EarnMoreActivity.class, new Intent()).setup().get();
        waitUntil(() -> count(earn.earnRecyclerView) == 3);
    }

    // A home quick task opened and returned from after its delay earns its points (request 19) and leaves the list.
    @Test
    public void quickTaskRewardCredited() {
        server = loggedIn();
        int before = user().points;
        ActivityController<Quick_MainActivity> controller = Robolectric.buildActivity(Quick_MainActivity.class,
                new Intent(app(), Quick_MainActivity.class).putExtra("isFromLogin", true)).setup();
        Quick_MainActivity home = controller.get();
        waitUntil(() -> home.quickTasks.size() == 2);
        clickRow(home.quickTaskLayout.findViewById(R.id.categoryRv), 0);
        Intent page = nextStarted(home);
        assertTrue(page.getStringExtra("url").endsWith("/pages/quick-q1"));
        controller.pause();
        // 11 s on the task's page (its delay is 10 s): the timer counts them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        controller.resume();
        waitUntil(() -> user().points == before + 5);
        assertTrue(user().quickTasksByDate.values().iterator().next().contains("q1"));
        waitUntil(() -> home.quickTasks.size() == 1);
    }
}
