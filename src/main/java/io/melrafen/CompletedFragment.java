package io.melrafen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import async.CallRunnable;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.common.collect.c_2;
import com.google.gson.JsonObject;

import io.melrafen.api.APIServices;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import model.TaskListRequest;

import network.ApiClient;

import retrofit2.Call;

/**
 * Fetches the completed-task list again on every resume, after the two guard checks pass.
 */
public class CompletedFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public String accountId;
    public AppCompatImageView currencyIconView;
    public String appId;
    public AppCompatImageView iconView;
    /** The empty-list view (R.id.iv_completed), set by CallbackDispatcher mode 5. */
    public View emptyView;
    /** The currency icon URL handed to the list adapter (prefs file appId, key currencyIcon). */
    public String currencyIcon;
    public TextView messageView;
    public ShimmerFrameLayout shimmerLayout;
    public TextView titleView;

    @Override

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.melrafen_fragment_completed, viewGroup, false);
        this.appId = requireActivity().getIntent().getStringExtra("appId");
        requireActivity().getIntent().getStringExtra("userId");
        requireActivity().getIntent().getStringExtra("gaId");
        this.accountId = requireActivity().getIntent().getStringExtra("accountId");
        this.titleView = inflate.findViewById(R.id.completed_title);
        this.messageView = inflate.findViewById(R.id.completed_message);
        this.shimmerLayout = inflate.findViewById(R.id.completed_shimmer);
        this.currencyIconView = inflate.findViewById(R.id.currency_icon);
        // The preferences file is named by appId, and the empty default means no currency icon is
        // loaded.
        String string = getActivity().getSharedPreferences(this.appId, Context.MODE_PRIVATE).getString("currencyIcon", "");
        this.currencyIcon = string;
        if (string != null && !string.isEmpty()) {
            FragmentActivity activity = getActivity();
            Glide.with(activity).load(string).into(this.currencyIconView);
        }
        return inflate;
    }

    @Override

    public final void onResume() {
        super.onResume();
        // This guard ensures nothing below runs unless the fragment is actually in the resumed
        // state.
        if (!isResumed()) {
            return;
        }
        // Either check shows a toast and sends the user back before any request; the first check
        // wins when both hold.
        if (c_2.d0(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.disable_vpn_dev_options), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (com.bumptech.glide.c_2.J()) {
            Toast.makeText(requireContext(), getString(R.string.device_not_supported), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            // A new cached pool is created on each resume.
            Executor executor = Executors.newCachedThreadPool();
            APIServices services = ApiClient.getService(getContext());
            try {
                String stringExtra = requireActivity().getIntent().getStringExtra("appId");
                requireActivity().getIntent().getStringExtra("userId");
                requireActivity().getIntent().getStringExtra("gaId");
                // These parses only gate the request: a null or non-numeric id throws
                // NumberFormatException, which the empty catch swallows, so nothing is fetched.
                Integer.parseInt(stringExtra);
                Integer.parseInt(this.accountId);
                Call<JsonObject> fetchComplete = services.fetchComplete(new TaskListRequest());
                // The call runs on the pool thread, not the main thread.
                executor.execute(new CallRunnable(15, this, fetchComplete));
            } catch (Exception unused) {
            }
        }
    }
}
