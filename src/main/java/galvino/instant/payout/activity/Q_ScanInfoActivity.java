package galvino.instant.payout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import app.api.ApiRequest;
import app.background.DispatchTimer;
import app.handlers.AnimationEndListener;
import app.handlers.ScanInfoActionListener;
import app.handlers.ScanInfoBackListener;
import app.picker.SearchWatcher;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Scan & pay, the payment form after a verified QR code (Q_OpenScannerActivity): payee, amount and the
 * points it costs with the charges; the pay button (ScanInfoActionListener, default mode) confirms and
 * sends request 14, then request 11 polls the payment's status until it is settled, and a settled
 * payment opens its details (Q_ScanPayDetailsActivity).
 */
public class Q_ScanInfoActivity extends AppCompatActivity {

    /** 0 while a payment is being processed or none was made, 1 once it succeeded, 2 once it failed. */
    public static int scanStatus;

    public EditText upiIdInput, recipientNameInput, amountInput, quantityInput, inputField;
    public TextView copyTextView, deductionText, statusText;
    public View infoView;
    public ImageView upiImage;
    public WebView homeNoteView;
    public UrlControl urlControl;
    public AppUtils appUtils;
    /** The stored app settings (point value, screens); the three names are the callers' names for it. */
    public ResponseModel responseModel, pointSettings, scanData;
    public CountDownTimer scanTimer;
    public int retryCount;
    /** Minimum payment in rupees; below feeFreeAmount (= feeLimit) a payment costs feePoints more. */
    public int minimumAmount, feeFreeAmount, feeLimit, feePoints;
    /** Points the entered amount costs with its fee (set by SearchWatcher); requiredPoints follows it. */
    public int totalPoints, requiredPoints;
    public String txnId;
    public final int pickImageRequestCode = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.q_activity_scan_info);
        responseModel = new Gson().fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);
        if (responseModel == null) responseModel = new ResponseModel();
        pointSettings = responseModel;
        scanData = responseModel;
        urlControl = new UrlControl(this);
        appUtils = new AppUtils();
        scanStatus = 0;

        upiIdInput = findViewById(R.id.upiIdInput);
        recipientNameInput = findViewById(R.id.recipientNameInput);
        amountInput = findViewById(R.id.amountInput);
        // The amount is also what the fee text (SearchWatcher) and the status check (DispatchTimer) read.
        quantityInput = amountInput;
        inputField = amountInput;
        copyTextView = findViewById(R.id.copyText);
        deductionText = findViewById(R.id.deductionText);
        statusText = findViewById(R.id.statusText);
        infoView = findViewById(R.id.infoView);
        upiImage = findViewById(R.id.upiImage);
        homeNoteView = findViewById(R.id.homeNote);

        Intent intent = getIntent();
        String upiId = intent.getStringExtra("upiId");
        upiIdInput.setText(upiId);
        copyTextView.setText(upiId);
        recipientNameInput.setText(intent.getStringExtra("name"));
        if (!AppUtils.isNullOrEmpty(intent.getStringExtra("paymentAmount"))) {
            amountInput.setText(intent.getStringExtra("paymentAmount").replaceAll("\\.0+$", ""));
        }
        minimumAmount = toInt(intent.getStringExtra("minPayAmount"));
        feeFreeAmount = toInt(intent.getStringExtra("minPayAmountForCharges"));
        feeLimit = feeFreeAmount;
        feePoints = intent.getIntExtra("charges", 0) * Math.max(1, toInt(responseModel.getPointValue()));
        if (minimumAmount > 0) amountInput.setHint("Minimum " + minimumAmount + " Rs.");

        if (!AppUtils.isNullOrEmpty(intent.getStringExtra("upiImage"))) {
            Glide.with(this).load(intent.getStringExtra("upiImage")).into(upiImage);
        }
        if (!AppUtils.isNullOrEmpty(intent.getStringExtra("homeNote"))) {
            homeNoteView.setVisibility(View.VISIBLE);
            homeNoteView.loadDataWithBaseURL(null, intent.getStringExtra("homeNote"), "text/html", "UTF-8", null);
        }
        CategoryModel topAds = intent.getParcelableExtra("topAds");
        if (topAds != null) {
            appUtils.showCustomAd(this, topAds, (RelativeLayout) findViewById(R.id.topAdLayout),
                    (LottieAnimationView) findViewById(R.id.topAdAnimation), (ImageView) findViewById(R.id.topAdImage));
        }

        amountInput.addTextChangedListener(new SearchWatcher(this, 3));
        // Runs after SearchWatcher, so the lock check of the pay button sees this amount's cost.
        amountInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                requiredPoints = totalPoints;
            }
        });
        if (amountInput.getText().length() > 0) amountInput.setText(amountInput.getText());

        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        pulse.setAnimationListener(new AnimationEndListener(this, pulse, 3));
        infoView.startAnimation(pulse);

        findViewById(R.id.backButton).setOnClickListener(new ScanInfoBackListener(this, 0));
        findViewById(R.id.scanButton).setOnClickListener(new ScanInfoActionListener(this, 0));
        findViewById(R.id.walletButton).setOnClickListener(new ScanInfoActionListener(this, 1));
        findViewById(R.id.historyButton).setOnClickListener(new ScanInfoActionListener(this, 2));
        copyTextView.setOnClickListener(new ScanInfoActionListener(this, 3));
        findViewById(R.id.galleryButton).setOnClickListener(new ScanInfoActionListener(this, 5));
        findViewById(R.id.payButton).setOnClickListener(new ScanInfoActionListener(this, 6));
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Sends the payment (request 14) once the user confirmed it in the confirm dialog. */
    public final void pay() {
        String amount = amountInput.getText().toString().trim();
        String charge = toInt(amount) < feeFreeAmount ? String.valueOf(getIntent().getIntExtra("charges", 0)) : "0";
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("Processing your payment…");
        new ApiRequest(this, upiIdInput.getText().toString().trim(), "", charge, "UPI",
                "Scan & Pay to " + recipientNameInput.getText().toString().trim(), amount, "");
    }

    /** Answer of request 14: a started payment is polled (request 11, DispatchTimer mode 4). */
    public final void onPaymentResult(ResponseModel model) {
        if (!AppUtils.isNullOrEmpty(model.getUserToken())) {
            AppUtils.saveUserToken(this, model.getUserToken());
        }
        if ("1".equals(model.getStatus())) {
            if (model.getEarningPoint() != null) AppUtils.saveEarningPoint(this, model.getEarningPoint());
            txnId = model.getTxnID();
            statusText.setText(model.getMessage());
            AppUtils.logEvent(this, "ScanPay", "Payment Initiated");
            retryCount = 0;
            if (scanTimer != null) scanTimer.cancel();
            scanTimer = new DispatchTimer(this, 8 * 3000L + 500L, 3000L, 4).start();
        } else if (!"5".equals(model.getStatus())) {
            statusText.setText(model.getMessage());
            AppUtils.showMessage(this, "GalviNo", model.getMessage());
        }
    }

    /** Answer of request 11: a settled payment stops the polling and opens its details. */
    public final void onScanStatus(ResponseModel model) {
        if (!"1".equals(model.getStatus())) {
            statusText.setText(model.getMessage());
            return;
        }
        if (model.getEarningPoint() != null) AppUtils.saveEarningPoint(this, model.getEarningPoint());
        statusText.setText(model.getMessage());
        if ("Pending".equalsIgnoreCase(model.getTxnStatus())) return;
        scanStatus = "Success".equalsIgnoreCase(model.getTxnStatus()) ? 1 : 2;
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        startActivity(new Intent(this, Q_ScanPayDetailsActivity.class)
                .putExtra("txnID", model.getTxnID() != null ? model.getTxnID() : txnId));
        finish();
    }

    /** Scan another code. */
    public final void openQrScanner() {
        startActivity(new Intent(this, Q_OpenScannerActivity.class));
        finish();
    }

    /** Take the payee from a QR code picture in the gallery. */
    public final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == 0;
        if (requestCode == 222 && granted) openQrScanner();
        else if (requestCode == 111 && granted) openGallery();
        else if (requestCode == 111 || requestCode == 222) AppUtils.showPermissionDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != pickImageRequestCode || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            Uri uri = data.getData();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BinaryBitmap binaryBitmap = new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(null);
            String text = reader.decodeWithState(binaryBitmap).getText();
            Uri upi = Uri.parse(text);
            String pa = "upi".equalsIgnoreCase(upi.getScheme()) ? upi.getQueryParameter("pa") : text;
            if (pa == null || !pa.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}")) {
                Toast.makeText(this, getString(R.string.failed_transfer), Toast.LENGTH_SHORT).show();
                return;
            }
            upiIdInput.setText(pa);
            copyTextView.setText(pa);
            if ("upi".equalsIgnoreCase(upi.getScheme()) && upi.getQueryParameter("pn") != null) {
                recipientNameInput.setText(upi.getQueryParameter("pn"));
            }
        } catch (Exception e) {
            Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (scanTimer != null) scanTimer.cancel();
        scanTimer = null;
        super.onDestroy();
    }
}
