package com.google.firebase.auth;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.HashMap;

import adapters.GiveAwayAdapter;
import adapters.ItemClickListener;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.activity.WithdrawPointDetailsActivity;
import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;
import listeners.ClickListener;

/**
 * The app's merged two-slot holder (`t`, `u`) with one behaviour per case number:
 * 19 the per-Context registry of deep-link launchers (t = HashMap, u = the network logger),
 * 24 the withdraw-type list click of WithdrawPointActivity (opens the type's options),
 * 25 a giveaway code tapped in Q_GiveAwayActivity's list, run after the ad,
 * the one-argument form a plain holder (the scanner screen keeps one), and the payload client of
 * request/* (a() the last payload sent, b() stores it, null clears it).
 */
public final class l_2 implements ClickListener, AdDismissCallback, Runnable {
    public final int kind;
    public Object t;
    public Object u;
    public JSONObject payload;

    public l_2(int kind) {
        this.kind = kind;
        if (kind == 19) this.t = new HashMap();
    }

    public l_2(Object t) {
        this.kind = -1;
        this.t = t;
    }

    public l_2(int kind, Object t, Object u) {
        this.kind = kind;
        this.t = t;
        this.u = u;
    }

    /** Case 24: a withdraw type was tapped; its options screen opens for that type. */
    @Override
    public final void onItemClick(int position) {
        WithdrawPointActivity activity = (WithdrawPointActivity) t;
        CategoryModel type = (CategoryModel) ((ResponseModel) u).getType().get(position);
        Intent intent = new Intent(activity, WithdrawPointDetailsActivity.class);
        intent.putExtra("typeFrom", type.getId());
        intent.putExtra("title", type.getTitle());
        activity.startActivity(intent);
    }

    /** Case 25: after the ad, the tapped giveaway code goes into the code box and the clipboard. */
    @Override
    public final void onAdDismiss() {
        if (kind != 25) return;
        Activity activity = ((GiveAwayAdapter) ((ItemClickListener) t).target).activity;
        String code = (String) u;
        if (activity instanceof Q_GiveAwayActivity && ((Q_GiveAwayActivity) activity).codeInput != null) {
            ((Q_GiveAwayActivity) activity).codeInput.setText(code);
        }
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", code));
        Toast.makeText(activity, "Copied the Code", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void run() {
        onAdDismiss();
    }

    /** Payload client: the payload last sent, or null. */
    public final JSONObject a() {
        return payload;
    }

    /** Payload client: stores the payload just sent (null clears it). */
    public final void b(JSONObject json) {
        this.payload = json;
    }
}
