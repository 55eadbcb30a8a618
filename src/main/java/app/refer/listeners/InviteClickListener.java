/*
 * Serves three kinds of button on an InviteFragment, told apart by mode: 0 opens the quick login
 * screen, 1 toggles the fragment's points layout between shown and gone, and any other value only
 * hides that layout if it is visible. startActivityLogged writes a log line and then starts the
 * given intent from the fragment.
 */
package app.refer.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.Fragment.InviteFragment;
import galvino.instant.payout.activity.Quick_LoginActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteFragment fragment;

    public InviteClickListener(InviteFragment instance, int type) {
        this.mode = type;
        this.fragment = instance;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        InviteFragment instance = this.fragment;
        // Any mode other than 0 or 1, such as 2 or -1, takes the default branch, which can only
        // hide the layout and never shows it.
        switch (i) {
            case 0:
                startActivityLogged(instance, new Intent(instance.getActivity(), Quick_LoginActivity.class));
                return;
            case 1:
                // Only GONE counts as hidden here, so a layout that is INVISIBLE takes the else
                // branch and becomes GONE rather than visible.
                if (instance.pointsLayout.getVisibility() == View.GONE) {
                    instance.pointsLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    instance.pointsLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                if (instance.pointsLayout.getVisibility() == View.VISIBLE) {
                    instance.pointsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
