/*
 * Downloads an image from a URL into a given file on a background thread, then opens a share
 * chooser for it. onPreExecute shows a non-cancellable wait dialog, and doInBackground copies the
 * URL stream into the file. onPostExecute then dismisses the dialog and sends an ACTION_SEND
 * intent with the file's FileProvider URI and the share text, limited to one package when one is
 * given. If the file is missing or the image share throws, a text-only share is tried instead.
 * AsyncTask's call order ensures progressDialog is set before onPostExecute uses it.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class ShareImageTask extends AsyncTask {
    public final Activity activity;
    public ProgressDialog progressDialog;
    public final File imageFile;
    public String imageUrl = "";
    public String shareText = "";
    /**
     * A blank or whitespace-only value lets any app handle the share; any other value limits both
     * intents to that package.
     */
    public String targetPackage = "";

    public ShareImageTask(Activity activity, File imageFile, String imageUrl, String targetPackage, String shareText) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.targetPackage = targetPackage;
        this.shareText = shareText;
        this.imageFile = imageFile;
    }

    // Downloads the image at imageUrl into imageFile
    @Override 
    public final Object doInBackground(Object[] params) {
        try (
            // Any failure here (bad URL, network, file) is printed and the file is removed.
            // onPostExecute runs either way and sees the same null result.
            InputStream inputStream = new URL(this.imageUrl).openStream();
            OutputStream outputStream = new FileOutputStream(this.imageFile)) {
            // Copies in 2048-byte chunks until read returns -1, which marks the end of the stream.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    inputStream.close();
                    outputStream.close();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removing the partial file makes onPostExecute fail its exists() check and fall back
            // to sharing the text only.
            this.imageFile.delete();
            return null;
        }
    }

    @Override 
    public final void onPostExecute(Object obj) {
        // doInBackground always returns null, so bitmap is null here; the downloaded data exists
        // only in imageFile.
        Bitmap bitmap = (Bitmap)obj;
        String shareText = this.shareText;
        Activity activity = this.activity;
        String targetPackage = this.targetPackage;
        super.onPostExecute(bitmap);
        // Relies on onPreExecute having created the dialog; it is dismissed before either share
        // attempt.
        this.progressDialog.dismiss();
        try {
            if (!this.imageFile.exists()) {
                // Throwing here sends control to the text-only fallback below.
                throw new FileNotFoundException(this.imageFile.getPath());
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.setType("image/*");
            if (this.imageUrl.contains(".gif")) {
                intent.setType("image/gif");
            } else {
                intent.setType("image/*");
            }
            if (targetPackage.trim().length() > 0) {
                intent.setPackage(targetPackage);
            }
            // Without this grant, the receiving app could not open the content URI added below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority passed is the app's package name, so a FileProvider with that
            // authority must cover the file's directory; otherwise getUriForFile throws
            // IllegalArgumentException and the text fallback runs.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), this.imageFile));
            // Replaces the empty subject that was set earlier.
            intent.putExtra("android.intent.extra.SUBJECT", "GalviNo");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            startActivitySafely(activity, Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to sharing the text only
            try {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.SUBJECT", "GalviNo");
                if (targetPackage.trim().length() > 0) {
                    intent2.setPackage(targetPackage);
                }
                intent2.putExtra("android.intent.extra.TEXT", shareText);
                intent2.setType("text/plain");
                startActivitySafely(activity, Intent.createChooser(intent2, "Share"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override 
    public final void onPreExecute() {
        super.onPreExecute();
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        this.progressDialog = progressDialog;
        progressDialog.setTitle("GalviNo");
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setCancelable(false);
        if (!this.activity.isFinishing()) {
            this.progressDialog.show();
        }
    }

    /**
     * A null intent is ignored; a non-null one is started directly, so an
     * ActivityNotFoundException, for example from an uninstalled target package, propagates to the
     * caller's catch.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
