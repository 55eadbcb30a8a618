/*
 * Handles three kinds of click on the scan-pay details screen, chosen by mode. Mode 0 opens the
 * wallet. Mode 1 copies copyTextView to the clipboard and shows a "Copied!" toast. Any other value
 * opens the gallery, first asking for image permission with request code 111 when it is missing.
 * After a grant, the gallery is not opened from this listener.
 */
package app.handlers;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_ScanPayDetailsActivity;
import galvino.instant.payout.activity.Q_WalletActivity;

public final class ScanPayDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final Q_ScanPayDetailsActivity activity;

    public ScanPayDetailsClickListener(Q_ScanPayDetailsActivity activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                startActivityLogged(activity, new Intent(activity, Q_WalletActivity.class));
                break;
            }
            case 1: {
                try {
                    // Empty text copies nothing and shows no toast. Any exception from the
                    // clipboard is printed and swallowed.
                    if (activity.copyTextView.getText().length() > 0) {
                        ClipboardManager datfffgggdffa = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", activity.copyTextView.getText());
                        datfffgggdffa.setPrimaryClip(clip);
                        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {

                // On API 33 and up this checks READ_MEDIA_IMAGES, and below that
                // READ_EXTERNAL_STORAGE. The request is made only when that permission and
                // WRITE_EXTERNAL_STORAGE are both denied, so a single grant is enough to open the
                // gallery directly.
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext()
                        , Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                    activity.requestPermissions(
                            new String[]{Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , 111);
                else
                    activity.openGallery();
                break;
            }
        }
    }

    /**
     * Logs the call through the SafeDK Logger, ignores a null intent and otherwise starts it from
     * the given context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
