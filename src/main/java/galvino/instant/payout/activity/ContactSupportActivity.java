package galvino.instant.payout.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.api.ApiRequest;
import app.handlers.ClickListener;
import app.handlers.ContactSupportClickListener;
import app.picker.SearchWatcher;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Support ticket screen. Opened with the extras "withdrawId", "transactionId" and "ticketId" (empty
 * for a new ticket), which its submit sends. With a ticket id it loads that ticket (request 13)
 * into the form; the user writes or edits the query, may attach a screenshot, and submits
 * (FeedbackSubmitter, multipart). The new ticket id goes back to the caller as "ticketId".
 */
public class ContactSupportActivity extends AppCompatActivity {
    /** Request code of the screenshot picker. */
    public static final int PICK_IMAGE = 201;

    public EditText extraInput;
    public EditText queryInput;
    /** Local copy of the picked screenshot, or null when none is attached. */
    public String imagePath;
    /** The submit button: SearchWatcher enables it only when the query differs from response's. */
    public View pickButtonContainer;
    public TextView headerText;
    public TextView ticketText;
    public ImageView screenshotView;
    /** The loaded ticket; a new ticket starts from an empty query, so an empty query is never sent. */
    public ResponseModel response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_support);
        ImageView backButton = findViewById(R.id.supportBackButton);
        ticketText = findViewById(R.id.supportTicketText);
        extraInput = findViewById(R.id.supportSubjectInput);
        queryInput = findViewById(R.id.supportQueryInput);
        LinearLayout attachLayout = findViewById(R.id.supportAttachLayout);
        screenshotView = findViewById(R.id.supportScreenshot);
        pickButtonContainer = findViewById(R.id.supportSubmitButton);
        headerText = findViewById(R.id.supportSubmitText);

        response = new ResponseModel();
        response.setQuery("");
        pickButtonContainer.setEnabled(false);
        queryInput.addTextChangedListener(new SearchWatcher(this, 1));
        attachLayout.setOnClickListener(new ContactSupportClickListener(this, 0));
        pickButtonContainer.setOnClickListener(new ContactSupportClickListener(this, 1));
        backButton.setOnClickListener(v -> finish());

        String ticketId = getIntent().getStringExtra("ticketId");
        if (!AppUtils.isNullOrEmpty(ticketId)) {
            ticketText.setText("Ticket #" + ticketId);
            new ApiRequest(this, ticketId, AppUtils.getUserDetails(this).getUserId(), 13);
        }
    }

    /** Answer of request 13: the ticket's query fills the form; submit stays off until it changes. */
    public final void showTicketDetails(ResponseModel model) {
        response = model;
        if (response.getQuery() == null) {
            response.setQuery("");
        }
        if (!AppUtils.isNullOrEmpty(model.getTicketId())) {
            ticketText.setText("Ticket #" + model.getTicketId());
        }
        if (model.getData() != null && model.getData().size() > 0 && model.getData().get(0).getTitle() != null) {
            extraInput.setText(model.getData().get(0).getTitle());
        }
        queryInput.setText(response.getQuery());
    }

    /** Answer of the submit: a success dialog whose button returns the ticket id and closes. */
    public final void onDataLoaded(ResponseModel model) {
        String ticketId = AppUtils.isNullOrEmpty(model.getTicketId()) ? "-1" : model.getTicketId();
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_success);
        ((TextView) dialog.findViewById(R.id.tv4)).setText("Ticket #" + ticketId);
        ((TextView) dialog.findViewById(R.id.tv3)).setText(model.getMessage());
        dialog.findViewById(R.id.tv9).setOnClickListener(new ClickListener(this, this, dialog, ticketId));
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Screenshot"), PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                AppUtils.showPermissionDialog(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The picker hands a content URI; FeedbackSubmitter uploads a file, so keep a copy.
            Uri uri = data.getData();
            File file = new File(getCacheDir(), "support_screenshot_" + System.currentTimeMillis() + ".png");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                imagePath = file.getAbsolutePath();
                screenshotView.setImageURI(Uri.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(this, "GalviNo", "Could not attach the screenshot");
            }
        }
    }
}
