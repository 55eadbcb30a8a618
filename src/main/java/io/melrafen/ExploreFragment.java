package io.melrafen;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import melrafen.ExploreCallback;
import melrafen.UsageAccessClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.common.collect.c_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.melrafen.api.APIServices;

import java.util.HashSet;
import java.util.List;

import model.TaskListRequest;

import network.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ExploreResponse;
import retrofit2.Call;

/**
 * On first view it either asks for usage access or reports the packages used in the last day
 * together with the device ids.
 */
public class ExploreFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public String accountId;
    public String appId;
    public Drawable appIcon;
    public String deviceId;
    public ShimmerFrameLayout firstShimmerLayout;
    public String gaId;
    public boolean needsRefresh = false;
    public ShimmerFrameLayout secondShimmerLayout;
    public ShimmerFrameLayout thirdShimmerLayout;
    public String userId;

    /**
     * Both ids must parse as ints, or NumberFormatException leaves this method before the call is
     * made.
     */
    public final void loadTasks() {
        APIServices services = ApiClient.getService(getContext());
        Integer.parseInt(this.appId);
        Integer.parseInt(this.accountId);
        Call fetchTasks = services.fetchTasks(new TaskListRequest());
        try {
            // enqueue is asynchronous, so the result reaches ExploreCallback later on its own
            // thread.
            fetchTasks.enqueue(new ExploreCallback(this, 1));
        } catch (Exception unused) {
        }
    }

    /**
     * True only for mode 0 (MODE_ALLOWED); a default or denied mode counts as no access.
     */
    public final boolean hasUsageAccess() {
        return ((AppOpsManager) getActivity().getSystemService("appops")).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getActivity().getPackageName()) == 0;
    }

    /**
     * If the icon or label lookup fails, the icon keeps its previous value and the label stays
     * empty.
     */
    public final void showPermissionDialog() {
        PackageManager packageManager = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        try {
            this.appIcon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its own two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.melrafen_dialog_usage_access);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AppCompatButton appCompatButton = dialog.findViewById(R.id.usage_allow_button);
        TextView textView = dialog.findViewById(R.id.usage_app_label);
        Context context = getActivity();
        String str = "";
        try {
            PackageManager packageManager2 = context.getPackageManager();
            CharSequence applicationLabel = packageManager2.getApplicationLabel(packageManager2.getApplicationInfo(context.getPackageName(), 0));
            if (applicationLabel != null) {
                str = applicationLabel.toString();
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        ((ImageView) dialog.findViewById(R.id.usage_app_icon)).setImageDrawable(this.appIcon);
        textView.setText(str);
        AppCompatButton appCompatButton2 = dialog.findViewById(R.id.usage_cancel_button);
        appCompatButton.setOnClickListener(new UsageAccessClickListener(this, dialog, 0));
        appCompatButton2.setOnClickListener(new UsageAccessClickListener(this, dialog, 1));
        dialog.show();
    }

    @Override

    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i == 1) {
            hasUsageAccess();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.melrafen_fragment_explore, viewGroup, false);
        this.firstShimmerLayout = inflate.findViewById(R.id.first_shimmer);
        this.secondShimmerLayout = inflate.findViewById(R.id.second_shimmer);
        this.thirdShimmerLayout = inflate.findViewById(R.id.third_shimmer);
        // Placeholder shimmers start before any data arrives.
        this.firstShimmerLayout.startShimmer();
        this.secondShimmerLayout.startShimmer();
        this.thirdShimmerLayout.startShimmer();
        this.deviceId = Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
        this.appId = requireActivity().getIntent().getStringExtra("appId");
        this.userId = requireActivity().getIntent().getStringExtra("userId");
        this.gaId = requireActivity().getIntent().getStringExtra("gaId");
        this.accountId = requireActivity().getIntent().getStringExtra("accountId");
        if (!hasUsageAccess()) {
            showPermissionDialog();
        } else {
            UsageStatsManager usageStatsManager = (UsageStatsManager) getActivity().getSystemService("usagestats");
            long currentTimeMillis = System.currentTimeMillis();
            // The window is the last 24 hours: 86400000 = 24 × 60 × 60 × 1000 ms.
            List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(2, currentTimeMillis - 86400000, currentTimeMillis);
            // A set keeps each package once even when it appears in several stats entries.
            HashSet hashSet = new HashSet();
            for (UsageStats usageStats : queryUsageStats) {
                String packageName = usageStats.getPackageName();
                PackageManager packageManager = getActivity().getPackageManager();
                // System, updated-system and system-uid apps count as system apps
                boolean z = true;
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    if ((applicationInfo.flags & 1) == 0 && (applicationInfo.flags & 128) == 0) {
                        int i = applicationInfo.uid;
                        if (i < 1000 || i > 19999) {
                            z = false;
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    // A package that cannot be resolved counts as non-system and may still be
                    // reported.
                    z = false;
                }
                // Matching is by substring, not prefix: "com.securebank.app" contains "com.sec"
                // and is dropped.
                if (!z && !packageName.contains("com.google") && !packageName.contains("com.android") && !packageName.contains("com.gms") && !packageName.contains("com.samsung") && !packageName.contains("com.miui") && !packageName.contains("com.huawei") && !packageName.contains("com.oneplus") && !packageName.contains("com.oppo") && !packageName.contains("com.vivo") && !packageName.contains("com.nothing") && !packageName.contains("com.motorola") && !packageName.contains("com.coloros") && !packageName.contains("com.oplus") && !packageName.contains("com.mediatek") && !packageName.contains("com.sec") && !packageName.contains("dev.firebase")) {
                    hashSet.add(packageName);
                }
            }
            // Body shape is {"packages":[...],"deviceInfo":{"appId","userId","deviceId","gaId"}};
            // org.json drops a key whose value is null.
            JSONArray jSONArray = new JSONArray(hashSet);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("packages", jSONArray);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("appId", this.appId);
                jSONObject2.put("userId", this.userId);
                jSONObject2.put("deviceId", this.deviceId);
                jSONObject2.put("gaId", this.gaId);
                jSONObject.put("deviceInfo", jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jSONObject3 = jSONObject.toString();
            try {
                // The indented form only goes to stdout.
                System.out.println(jSONObject.toString(4));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // The compact string built above is what is sent.
            ApiClient.getService(getContext()).sendPackages(RequestBody.create(MediaType.parse("application/json"), jSONObject3)).enqueue(new ExploreCallback(this, 0));
        }
        return inflate;
    }

    @Override

    public final void onResume() {
        super.onResume();
        if (!isResumed()) {
            return;
        }
        // Same guard order as the other tabs: each failed check shows a toast and goes back.
        if (c_2.d0(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.disable_vpn_dev_options), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (com.bumptech.glide.c_2.J()) {
            Toast.makeText(requireContext(), getString(R.string.device_not_supported), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (this.needsRefresh) {
            if (!hasUsageAccess()) {
                showPermissionDialog();
            } else {
                loadTasks();
            }
        }
    }
    /**
     * The task list arrived (ExploreCallback): the three placeholders stop and go, and the
     * answer's tasks fill the list below them.
     */
    public final void onTasksLoaded(ExploreResponse response) {
        for (ShimmerFrameLayout shimmer : new ShimmerFrameLayout[]{this.firstShimmerLayout, this.secondShimmerLayout, this.thirdShimmerLayout}) {
            if (shimmer != null) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
        }
        // One row a task: its short description and reward (the kit's own task cards were cut).
        LinearLayout list = getView() == null ? null : getView().findViewById(R.id.explore_task_list);
        if (list == null || response == null || response.data == null) {
            return;
        }
        list.removeAllViews();
        for (JsonElement element : response.data) {
            JsonObject task = element.getAsJsonObject();
            TextView row = new TextView(requireContext());
            row.setPadding(0, 16, 0, 16);
            row.setText(text(task, "shortDescription") + "  +" + text(task, "rewards"));
            // Each task comes with its event's fields beside its own: the details list that one event.
            JsonArray events = new JsonArray();
            events.add(task);
            // The details read the task's fields and the kit's ids (appId, userId, accountId, gaId).
            row.setOnClickListener(v -> startActivity(new Intent(requireContext(), TaskDetailsActivity.class)
                    .putExtras(requireActivity().getIntent())
                    .putExtra("taskId", task.get("taskId").getAsInt())
                    .putExtra("applicationName", text(task, "applicationName"))
                    .putExtra("applicationLogoLink", text(task, "applicationLogoLink"))
                    .putExtra("taskReward", task.get("taskReward").getAsInt())
                    .putExtra("events", events.toString())));
            list.addView(row);
        }
    }

    private static String text(JsonObject task, String key) {
        return task.has(key) && !task.get(key).isJsonNull() ? task.get(key).getAsString() : "";
    }
}
