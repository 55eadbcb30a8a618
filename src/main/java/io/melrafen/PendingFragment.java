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
import androidx.recyclerview.widget.RecyclerView;

import async.CallRunnable;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.common.collect.c_2;
import com.google.gson.JsonObject;

import io.melrafen.api.APIServices;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import model.PendingRequest;

import network.ApiClient;

import retrofit2.Call;

/**
 * Fetches the pending-task list on every resume, after the two guard checks pass.
 */
public class PendingFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public String accountId;
    public AppCompatImageView currencyIconView;
    public String appId;
    public AppCompatImageView iconView;
    /** The currency icon URL handed to the list adapter (prefs file appId, key currencyIcon). */
    public String currencyIcon;
    public RecyclerView pendingList;
    public ShimmerFrameLayout shimmerLayout;
    public TextView subtitleView;
    public TextView titleView;

    @Override

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.melrafen_fragment_pending, viewGroup, false);
        this.shimmerLayout = inflate.findViewById(R.id.pending_shimmer);
        this.pendingList = inflate.findViewById(R.id.pending_list);
        this.titleView = inflate.findViewById(R.id.pending_title);
        this.subtitleView = inflate.findViewById(R.id.pending_subtitle);
        this.iconView = inflate.findViewById(R.id.pending_icon);
        this.currencyIconView = inflate.findViewById(R.id.currency_icon);
        // The shimmer runs until the pending data replaces it.
        this.shimmerLayout.startShimmer();
        this.appId = requireActivity().getIntent().getStringExtra("appId");
        requireActivity().getIntent().getStringExtra("userId");
        requireActivity().getIntent().getStringExtra("gaId");
        this.accountId = requireActivity().getIntent().getStringExtra("accountId");
        // The icon URL comes from the preferences file named by appId; an empty value skips the
        // load.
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
        // Either check shows a toast and goes back before any request; the first check wins when
        // both hold.
        if (c_2.d0(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.disable_vpn_dev_options), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (com.bumptech.glide.c_2.J()) {
            Toast.makeText(requireContext(), getString(R.string.device_not_supported), Toast.LENGTH_SHORT).show();
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            // A null or non-numeric appId or accountId throws here, and the catch prints it and
            // sends nothing.
            try {
                Executor executor = Executors.newCachedThreadPool();
                APIServices services = ApiClient.getService(getContext());
                Integer.parseInt(this.appId);
                Integer.parseInt(this.accountId);
                Call<JsonObject> fetchPending = services.fetchPending(new PendingRequest());
                // The call runs on a new cached-pool thread, not the main thread.
                executor.execute(new CallRunnable(16, this, fetchPending));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
