package galvino.instant.payout.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.api.ApiRequest;
import app.handlers.ScanPayDetailsClickListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;

/**
 * One scan & pay payment (extra "txnID", opened by Q_ScanInfoActivity once it is settled): its status,
 * amount, payee and points from request 12; the reference can be copied, and a picture (the payee's
 * receipt) attached to it.
 */
public class Q_ScanPayDetailsActivity extends AppCompatActivity {
    public TextView copyTextView, statusText, amountText, payeeText, pointsText, dateText;
    public ImageView attachedImage;
    public Uri attachedImageUri;
    public final int pickImageRequestCode = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.q_activity_scan_pay_details);
        copyTextView = findViewById(R.id.copyText);
        statusText = findViewById(R.id.statusText);
        amountText = findViewById(R.id.amountText);
        payeeText = findViewById(R.id.payeeText);
        pointsText = findViewById(R.id.pointsText);
        dateText = findViewById(R.id.dateText);
        attachedImage = findViewById(R.id.attachedImage);

        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.walletButton).setOnClickListener(new ScanPayDetailsClickListener(this, 0));
        copyTextView.setOnClickListener(new ScanPayDetailsClickListener(this, 1));
        findViewById(R.id.attachButton).setOnClickListener(new ScanPayDetailsClickListener(this, 2));

        String txnId = getIntent().getStringExtra("txnID");
        new ApiRequest(this, txnId == null ? "" : txnId, AppUtils.getUserDetails(this).getUserId(), 12);
    }

    /** Answer of request 12 (status "1"). */
    public final void showPaymentDetails(galvino.instant.payout.util.model.ResponseModel model) {
        if (!AppUtils.isNullOrEmpty(model.getUserToken())) {
            AppUtils.saveUserToken(this, model.getUserToken());
        }
        statusText.setText(model.getTxnStatus());
        amountText.setText("₹ " + model.getPaymentAmount());
        payeeText.setText(model.getRecipientName() + "\n" + model.getUpiId());
        copyTextView.setText(model.getTxnID());
        if (model.getData() != null) {
            for (galvino.instant.payout.util.model.CategoryModel row : model.getData()) {
                if (row.getTxnID() != null && row.getTxnID().equals(model.getTxnID())) {
                    pointsText.setText(row.getPoints() + " points");
                    dateText.setText(row.getEntryDate());
                }
            }
        }
    }

    public final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 111) return;
        if (grantResults.length > 0 && grantResults[0] == 0) openGallery();
        else AppUtils.showPermissionDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            attachedImageUri = data.getData();
            attachedImage.setVisibility(View.VISIBLE);
            attachedImage.setImageURI(attachedImageUri);
        }
    }
}
