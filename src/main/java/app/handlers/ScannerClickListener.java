/*
 * Handles clicks on the scanner screen. Modes 0 and 4 step the zoom seek bar up or down by 9, and
 * ZoomSeekBarListener turns that progress into camera zoom. Mode 1 opens redeem history for
 * logged-in users, or shows the ad dialog otherwise. Mode 2 acts as back. Mode 3 starts barcode
 * scanning when camera permission is held. Any other mode opens an image picker after checking the
 * media permission that matches the device's API level.
 */
package app.handlers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_OpenScannerActivity;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

public final class ScannerClickListener implements View.OnClickListener {
    public final Q_OpenScannerActivity activity;
    public final int mode;

    public ScannerClickListener(final Q_OpenScannerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                try {
                    // The static cameraSource must exist, so taps before the camera starts do
                    // nothing. Progress 99 still passes the check and becomes 108, which SeekBar
                    // clamps to its max. ZoomSeekBarListener ignores progress above 99.
                    if (Q_OpenScannerActivity.cameraSource != null && this.activity.zoomSeekBar.getProgress() <= 99) {
                        this.activity.zoomSeekBar.setProgress(this.activity.zoomSeekBar.getProgress() + 9);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                if (AppUtils.getUserDetails(activity).isLogin())
                {
                    // The history type is passed as the string "36" under the key "type".
                    safedkStartActivity(activity, new Intent(activity, Q_RedeemHistoryActivity.class).putExtra("type", "36"));
                }
                else
                {
                    activity.urlControl.showAdDialog();
                }
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            case 3:
                // With permission granted, scanning starts with the static barcodeResult.
                // Otherwise CAMERA is requested with code 222, which comes back to the activity's
                // permission-result callback; this click itself does not scan after a grant.
                if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
                    activity.onMaterialBarcodeScanner(Q_OpenScannerActivity.barcodeResult);

                }else {
                    this.activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 222);
                }
                return;
            case 4:
                try {
                    // Any positive progress steps down by 9, and SeekBar clamps the result at its
                    // minimum. For example, 5 - 9 = -4 is stored as 0.
                    if (Q_OpenScannerActivity.cameraSource != null && this.activity.zoomSeekBar.getProgress() > 0) {
                        this.activity.zoomSeekBar.setProgress(this.activity.zoomSeekBar.getProgress() - 9);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Pick Image from Gallery
                SplashScreenActivity.appOpenAllowed = false;

                // On API 32 and below the picker is gated on WRITE_EXTERNAL_STORAGE. On 33 and
                // above it is gated on READ_MEDIA_IMAGES, the image-read permission introduced in
                // Android 13. Both requests use code 74, and this click does not open the picker
                // after a grant.
                if(Build.VERSION.SDK_INT <= 32) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74);

                    } else {
                        Intent photoPickerIntent = new Intent();
                        photoPickerIntent.setType("image/*");
                        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                        safedkStartActivityForResult(activity, Intent.createChooser(photoPickerIntent, "Select Picture"), activity.pickImageRequestCode);
                    }
                }else{
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {

                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 74);

                    } else {
                        Intent photoPickerIntent = new Intent();
                        photoPickerIntent.setType("image/*");
                        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                        safedkStartActivityForResult(activity, Intent.createChooser(photoPickerIntent, "Select Picture"), activity.pickImageRequestCode);
                    }
                }
        }
    }

    /**
     * Logs through the SafeDK Logger and then forwards to startActivityForResult with the same
     * request code. A null intent is dropped after logging.
     */
    public static void safedkStartActivityForResult(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same log-then-start pattern for a plain startActivity; a null intent is ignored.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
