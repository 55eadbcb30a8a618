/*
 * Drives the buttons of a dialog asking for usage access, chosen by action. Action 0 sets the
 * fragment's needsRefresh and opens the system usage-access settings. It tries this app's own page
 * first and falls back to the general list. Any other action dismisses the dialog and finishes the
 * hosting activity.
 */
package melrafen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import io.melrafen.ExploreFragment;

public final class UsageAccessClickListener implements View.OnClickListener {
    public final ExploreFragment fragment;
    public final Dialog dialog;
    public final int action;

    public UsageAccessClickListener(ExploreFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // The package name comes from the hosting activity, so the fragment must be
                    // attached when the button is tapped.
                    intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                    fragment.needsRefresh = true;
                    startActivityLogged(fragment, intent);
                    // Runs only after the launch returns; if the launch throws, the dialog is
                    // dismissed in the catch after the retry instead.
                    dialog.dismiss();
                } catch (ActivityNotFoundException ex) {
                    // The same action without package data opens the general list. If this launch
                    // also fails, the exception reaches the caller and the dialog stays open.
                    Intent fallbackIntent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    fragment.needsRefresh = true;
                    startActivityLogged(fragment, fallbackIntent);
                    dialog.dismiss();
                }
                return;
            default:
                dialog.dismiss();
                fragment.getActivity().finish();
                return;
        }
    }

    /**
     * Launches through the fragment and logs a fixed trace line first; a null intent is ignored.
     */
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
