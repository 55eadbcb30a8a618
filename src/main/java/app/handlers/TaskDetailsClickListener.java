/*
 * Handles three kinds of button on the task-details screen, chosen by the action code. Action 0
 * opens a system image chooser once storage or media-image permission is held. Action 1 hands the
 * chosen image to TaskImageUploader. Any other value sends an ApiRequest with code 20 for the task
 * when the user is logged in. The path action 1 needs comes from activity.selectedImagePath, which
 * this listener never sets; the pick started by action 0 reports back to the activity under
 * activity.pickImageRequestCode. Any throwable is rethrown unchanged through sneakyThrow.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.safedk.android.utils.Logger;

import app.api.ApiRequest;
import app.api.TaskImageUploader;
import galvino.instant.payout.R;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;

public final class TaskDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final TaskDetailsActivity activity;

    public TaskDetailsClickListener(TaskDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    AppUtils.logClick(view, activity);
                    SplashScreenActivity.skipSplash = false;
                    // Up to API 32 (S_V2), gallery reads are gated on WRITE_EXTERNAL_STORAGE. From
                    // API 33, READ_MEDIA_IMAGES replaces it, so each branch checks only the
                    // permission its platform version uses.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Without the permission, only a request with code 74 is made and the
                            // chooser does not open from this tap.
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74);
                        } else {
                            // Before the chooser opens, the previous pick is cleared: the
                            // placeholder shows, the selected image hides, the border turns dark
                            // gray and the file name empties.
                            activity.uploadPlaceholderLayout.setVisibility(View.VISIBLE);
                            activity.selectedImageView.setVisibility(View.GONE);
                            activity.imagePickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.border_dark_gray));
                            activity.fileNameText.setText("");
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Wrapping the intent in createChooser makes the system show a picker
                            // titled "Select Picture" every time, rather than jumping to a
                            // remembered default app.
                            startActivityForResultLogged(activity, Intent.createChooser(intent, "Select Picture"), activity.pickImageRequestCode);
                        }
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 74);
                        } else {
                            activity.uploadPlaceholderLayout.setVisibility(View.VISIBLE);
                            activity.selectedImageView.setVisibility(View.GONE);
                            activity.imagePickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.border_dark_gray));
                            activity.fileNameText.setText("");
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResultLogged(activity, Intent.createChooser(intent, "Select Picture"), activity.pickImageRequestCode);
                        }
                    }
                    break;
                case 1:
                    AppUtils.logClick(view, activity);
                    // A null path and an empty path both stop the upload with a short toast.
                    if (activity.selectedImagePath == null || activity.selectedImagePath.isEmpty()) {
                        Toast.makeText(activity, "Please Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        // The uploader gets the task id, the toolbar's current title text and the
                        // image path. Constructing it is the only step taken here, and the object
                        // is not kept.
                        TaskImageUploader taskImageUploader = new TaskImageUploader(activity,
                                activity.taskId, activity.toolbarTitleText.getText().toString(), activity.selectedImagePath);
                    }
                    break;
                default:
                    // The user id for the request comes from a second getUserDetails call made
                    // after the login check passes.
                    if (AppUtils.getUserDetails(activity).isLogin()) {
                        ApiRequest apiRequest = new ApiRequest(activity,
                                AppUtils.getUserDetails(activity).getUserId(), activity.taskId, 20);
                    } else {
                        activity.urlControl.showAdDialog();
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions leave onClick, which declares none, without
            // wrapping them in another exception.
            throw sneakyThrow(throwable);
        }
    }


    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityForResultLogged(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
