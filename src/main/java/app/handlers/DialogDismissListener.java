/*
 * Handles the two buttons of a dialog shown from the user profile screen. Mode 0 only dismisses
 * the dialog. Any other mode dismisses it and then starts an ApiRequest for the stored user's ID
 * with the extra argument 0. UserProfileClickListener2 uses mode 0 for the delete-account dialog's
 * dismiss text and mode 1 for its confirm button. Any throwable is rethrown unchanged.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.api.ApiRequest;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final UserProfileActivity profileActivity;
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(final UserProfileActivity profileActivity, final UserProfileActivity activity, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.profileActivity = profileActivity;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
       try {
           switch (this.mode)
           {
               case 0:
                   // The dismiss is skipped once the host activity has begun finishing, so the
                   // dialog is not touched while its window is being torn down.
                   if (!this.activity.isFinishing()) {
                       this.dialog.dismiss();
                   }
                   return;
               default:
                   if (!this.activity.isFinishing()) {
                       this.dialog.dismiss();
                   }
                   // The request is sent even when the activity is finishing; only the dismiss is
                   // guarded.
                   new ApiRequest(this.activity, AppUtils.getUserDetails(profileActivity).getUserId(),0);
           }
       }
       catch (Throwable thrown) {
           // sneakyThrow always throws, so checked exceptions leave onClick unwrapped even though
           // onClick declares none; this throw statement only ends the branch.
           throw sneakyThrow(thrown);
       }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
