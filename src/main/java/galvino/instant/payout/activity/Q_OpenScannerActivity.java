/*
 * Runs a camera code scanner and a gallery image scanner on one screen. The camera path goes
 * through EventBus. onStart registers the activity. onResume calls startScan, which builds a
 * BarcodeResultHandler from ScannerOptions and posts it as a sticky event.
 * onMaterialBarcodeScanner then receives it on the main thread, takes the options and detector,
 * and startCameraSource starts the preview. onPause stops the camera and onDestroy releases it. In
 * the gallery path, onActivityResult decodes a picked image with ZXing and sends at most one
 * verification request while isScan is set. onUpiVerified takes the reply and opens
 * Q_ScanInfoActivity on success.
 */
package galvino.instant.payout.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ScannerClickListener;
import app.handlers.ScannerHolder;
import app.handlers.ZoomSeekBarListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.auth.l_2;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.safedk.android.utils.Logger;

import adapters.CategoryImageAdapter;

import app.api.ApiRequest;

import scanner.result.BarcodeProcessor;
import scanner.result.BarcodeResultHandler;
import scanner.result.CameraHolder;
import scanner.result.ScannerOptions;

import java.io.IOException;


import org.greenrobot.eventbus.ThreadMode;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.scanner.CameraSourcePreview;
import galvino.instant.payout.util.scanner.GraphicOverlay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Q_OpenScannerActivity extends AppCompatActivity {


    /**
     * These fields are static, so they outlive the activity instance. onDestroy releases the
     * preview's camera and clears the preview, overlay and result handler references.
     */
    public static BarcodeResultHandler barcodeResult;
    /**
     * Taken from the received handler's owner in onMaterialBarcodeScanner; startCameraSource reads
     * its resultHandler and cameraHolder, so it must be set before that method runs.
     */
    public ScannerOptions scannerOptions;
    public static GraphicOverlay graphicOverlay;
    /**
     * The detector from the same options; startCameraSource attaches the processor to it before
     * the preview starts.
     */
    public BarcodeDetector barcodeDetector;
    public static CameraSourcePreview cameraSourcePreview;
    /**
     * Points to the options' camera holder once startCameraSource runs; it is released and set
     * back to null if the preview fails to start.
     */
    public static CameraHolder cameraSource;

    public RelativeLayout permissionLayout;
    public ImageView galleryButton;
    public ImageView helpButton;
    public l_2 qrScanner;
    public LinearLayout topButtonLayout;
    public LinearLayout manualEntryLayout;
    public LinearLayout bottomButtonLayout;
    public ImageView flashButton;
    public SeekBar zoomSeekBar;
    /**
     * Request code for the image chooser; onActivityResult handles a result only when it carries
     * this same code.
     */
    public final int pickImageRequestCode = 12;
    public UrlControl urlControl;
    public TextView statusText;
    public ImageView backButton;

    public boolean isFlashEnabled = false;

    /**
     * Set when a gallery scan sends a verification request. While true, further picks send
     * nothing. A reply from onUpiVerified resets it.
     */
    public boolean isScan = false;

    public boolean isGalleryOpen = false;


    /**
     * This Method For Declare All Views To Layout
     */
    public final void setupViews() {
        graphicOverlay = findViewById(R.id.graphicOverlay2);
        cameraSourcePreview = findViewById(R.id.preview);
        zoomSeekBar = findViewById(R.id.zoomSeekBar);
        galleryButton = findViewById(R.id.galleryButton);
        helpButton = findViewById(R.id.helpButton7);
        flashButton = findViewById(R.id.flashButton);
        topButtonLayout = findViewById(R.id.topButtonLayout);
        manualEntryLayout = findViewById(R.id.manualEntryLayout7);
        bottomButtonLayout = findViewById(R.id.bottomButtonLayout);
        backButton = findViewById(R.id.backButton);
        permissionLayout = findViewById(R.id.permissionIssueLayout);
        statusText = findViewById(R.id.statusText);

        urlControl = new UrlControl(this);
        // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) shows the permission
        // notice. This is checked only here, so granting the permission later does not hide the
        // notice through this method.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != 0) {
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            permissionLayout.setVisibility(View.GONE);
        }


        // Six controls share ScannerClickListener and differ only by the index passed (0 to 5).
        galleryButton.setOnClickListener(new ScannerClickListener(this, 0));

        manualEntryLayout.setOnClickListener(new b_2(this, 16));

        topButtonLayout.setOnClickListener(new ScannerClickListener(this, 1));

        backButton.setOnClickListener(new ScannerClickListener(this, 2));

        statusText.setOnClickListener(new ScannerClickListener(this, 3));

        flashButton.setOnClickListener(new ScannerClickListener(this, 4));

        bottomButtonLayout.setOnClickListener(new ScannerClickListener(this, 5));

        zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener());

    }

    /**
     * This Method For Start The Camera Using Scanner
     */
    public final void startCameraSource() {

        qrScanner = new l_2(this);
        // The Play services result is only logged; setup continues whatever it returns.
        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (isAvailable != ConnectionResult.SUCCESS) {
            Log.e("code--)", " " + isAvailable);
        }

        ScannerHolder scannerHolder = new ScannerHolder(this);

        // The processor gets the shared overlay, a fresh ScannerHolder and the handler built by
        // startScan.
        BarcodeProcessor barcodeProcessor = new BarcodeProcessor(
                graphicOverlay,
                scannerHolder, scannerOptions.resultHandler);

        // MultiProcessor from Mobile Vision asks the given factory for one tracker per barcode it
        // detects, so each code found in a frame is tracked on its own.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessor).build());

        try {
            // Without a camera holder in the options, no preview is started and no error is
            // raised.
            cameraSource = scannerOptions.cameraHolder;
            if (cameraSource != null) {
                try {
                    cameraSourcePreview.start(cameraSource, graphicOverlay);
                } catch (IOException exp) {
                    cameraSource.release();
                    cameraSource = null;
                }
            }
        } catch (SecurityException exp) {
            exp.printStackTrace();
        }

    }

    /**
     * Builds the scanner and hands it to the event bus as a sticky event
     */
    public final void startScan() {
        try {
            ScannerOptions options = new ScannerOptions();
            options.rootView = findViewById(android.R.id.content);
            options.activity = this;
            // The beep follows the saved "SETTINGSOUND" preference and is on when that key has
            // never been written.
            options.beepEnabled = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("SETTINGSOUND", true);
            // Mode 2 makes onMaterialBarcodeScanner hide the graphic overlay once the camera
            // starts.
            options.scanMode = 2;
            options.resultListener = new ScannerHolder(this);
            BarcodeResultHandler resultHandler = options.build();

            EventBus.getDefault().register(resultHandler);
            // The handler must still know its activity; if not, the thrown exception is caught
            // below and only printed, so no event is posted.
            if (resultHandler.owner.activity == null) {
                throw new RuntimeException("Could not start scan: Activity reference lost (please rebuild the MaterialBarcodeScanner before calling startScan)");
            }
            EventBus eventBus = EventBus.getDefault();
            // Any older sticky handler is removed first, so a subscriber that registers later
            // receives only the newest one.
            synchronized (eventBus) {
                eventBus.removeStickyEvent(BarcodeResultHandler.class);
            }
            // postSticky delivers to subscribers registered now and keeps the event for later
            // ones. onStart registers this activity before onResume calls startScan, so the
            // subscriber runs on this post.
            eventBus.postSticky(resultHandler);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Binds the views and fills the offer grid and the powered-by image
     * from the saved server response.
     *
     * @param bundle saved instance state
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        setContentView(R.layout.q_scanner_section2);

        try {
            setupViews();
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // The server response saved earlier as JSON is parsed again here to fill the offer grid
        // and the powered-by image.
        ResponseModel responseModel = new Gson().fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);
        RecyclerView grid2 = findViewById(R.id.grid2);
        TextView gridTitle2 = findViewById(R.id.gridTittle2);
        // Without a scanner offerwall, both the grid and its title are hidden.
        if (responseModel.getScannerOfferwall() != null) {

            grid2.setVisibility(View.VISIBLE);

            if (!AppUtils.isNullOrEmpty(responseModel.getScannerOfferwall().getBottomGridTitle())) {
                gridTitle2.setVisibility(View.VISIBLE);
                gridTitle2.setText("● " + responseModel.getScannerOfferwall().getBottomGridTitle() + " ●");
            }
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            if (responseModel.getScannerOfferwall().getBottomGrid2() != null) {

                CategoryImageAdapter imageAdapter;
                // Item width is the screen width minus a margin, split into three with integer
                // division. On a 1080 px screen, up to 3 items are (1080 - 144) / 3 = 312 px wide,
                // and 4 or more are (1080 - 200) / 3 = 293 px.
                if (responseModel.getScannerOfferwall().getBottomGrid2().size() <= 3) {
                    imageAdapter = new CategoryImageAdapter(this, responseModel.getScannerOfferwall().getBottomGrid2(), (screenWidth - 144) / 3);
                } else {
                    imageAdapter = new CategoryImageAdapter(this, responseModel.getScannerOfferwall().getBottomGrid2(), (screenWidth - 200) / 3);
                }
                // A horizontal list, so extra items scroll sideways rather than wrapping.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                grid2.setLayoutManager(layoutManager);
                grid2.setAdapter(imageAdapter);
            }

        } else {
            grid2.setVisibility(View.GONE);
            gridTitle2.setVisibility(View.GONE);
        }

        try {
            // The image view is shown only for a non-empty URL; Glide loads the image
            // asynchronously into it.
            if (!AppUtils.isNullOrEmpty(responseModel.getPoweredByScanAndImage())) {
                ImageView imageView = findViewById(R.id.imageView43);
                Glide.with(this)
                        .load(responseModel.getPoweredByScanAndImage())
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 74 is the one handled here. An empty result array (request cancelled) or a
        // first result other than 0 (granted) shows the permission dialog instead of the picker.
        if (requestCode == 74) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                AppUtils.showPermissionDialog(this);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                safedkStartActivityForResult(this,
                        Intent.createChooser(intent, "Select Picture"),
                        pickImageRequestCode
                );

            }
        }

    }

    /**
     * Sticky and on the main thread: it runs for a post while registered and also on registration
     * if a handler is already stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMaterialBarcodeScanner(BarcodeResultHandler result) {
        // Kept in a static field; onDestroy clears it.
        barcodeResult = result;
        try {
            scannerOptions = result.owner;

            barcodeDetector = scannerOptions.detector;

            startCameraSource();
        } catch (SecurityException se) {
            se.printStackTrace();
            return;
        }


        try {
            // startScan always sets mode 2, so scans it starts run with the overlay hidden.
            if (scannerOptions.scanMode == 2) {
                graphicOverlay.setVisibility(View.INVISIBLE);
            }

        } catch (Exception exp) {
            try {
                exp.printStackTrace();
            } catch (SecurityException se) {
                se.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Reads the static preview once; stop rather than release keeps the camera object for
            // later, and release is left to onDestroy.
            CameraSourcePreview preview = cameraSourcePreview;
            if (preview != null) {
                try {
                    CameraHolder source = preview.cameraSource;
                    if (source != null) {
                        source.stop();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            startScan();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        // Registration spans onStart to onStop, and onResume's post falls inside that span, so the
        // sticky handler always reaches this subscriber.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with the picker's request code and non-null data is processed;
        // anything else is ignored silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                if (data != null) {
                    Uri selectedImageUri;
                    try {
                        selectedImageUri = data.getData();
                        // A result with no URI gets a toast and stops here.
                        if (null == selectedImageUri) {
                            Toast.makeText(Q_OpenScannerActivity.this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        return;
                    }
                    try {
                        // The full image is read into an int array of width × height ARGB pixels;
                        // for example, a 1000 × 800 image needs 800,000 ints.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
                        bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        // ZXing turns the pixels into luminance and HybridBinarizer into black and
                        // white. decodeWithState throws when no code is found, and that lands in
                        // the generic catch with the same toast.
                        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        // Null hints leave the reader trying its default set of formats.
                        multiFormatReader.setHints(null);

                        String valueOfResult = multiFormatReader.decodeWithState(binaryBitmap).getText();

                        if (valueOfResult != null) {
                            if (valueOfResult.length() > 0) {
                                // isScan allows one outstanding request: a second pick before
                                // onUpiVerified replies decodes the image but sends nothing.
                                if (!isScan) {
                                    isScan = true;
                                    // The decoded text goes to the server with the user id and
                                    // request type 15.
                                    new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), valueOfResult, 15);
                                }
                            }
                        }
                    } catch (IOException exp) {
                        try {
                            Toast.makeText(Q_OpenScannerActivity.this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                            exp.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception exp) {
                        try {
                            Toast.makeText(Q_OpenScannerActivity.this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                            exp.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static handler and overlay stops them holding on to this destroyed
        // activity's objects.
        barcodeResult = null;
        graphicOverlay = null;
        try {
            CameraSourcePreview preview = cameraSourcePreview;
            if (preview != null) {
                try {
                    CameraHolder source = preview.cameraSource;
                    if (source != null) {
                        // release, unlike stop in onPause, frees the camera for good before the
                        // static preview reference is cleared.
                        source.release();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                cameraSourcePreview = null;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /***
     * Opens the scan info screen once the UPI id is verified
     */
    public final void onUpiVerified(ResponseModel responseModel) {
        try {
            // Only status "1" counts as verified; any other status resets isScan and shows the
            // failed-transfer message.
            if (responseModel.getStatus().equals("1")) {
                // A non-empty token in the reply replaces the saved one.
                if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                    AppUtils.saveUserToken(this, responseModel.getUserToken());
                }
                AppUtils.logEvent(this, "Upi_Verify", "Success");
                safedkStartActivity(this, new Intent(this, Q_ScanInfoActivity.class)
                        .putExtra("upiId", responseModel.getUpiId())
                        .putExtra("name", responseModel.getRecipientName())
                        .putExtra("upiImage", responseModel.getUpiImage())
                        .putExtra("homeNote", responseModel.getHomeNote())
                        .putExtra("topAds", responseModel.getTopAds())
                        .putExtra("paymentAmount", responseModel.getPaymentAmount())
                        .putExtra("minPayAmount", responseModel.getMinPayAmount())
                        .putExtra("minPayAmountForCharges", responseModel.getMinPayAmountForCharges())
                        .putExtra("charges", Integer.parseInt(responseModel.getExtraCharge()))
                );
                // isScan is reset and the scanner finishes, so going back from the info screen
                // skips this activity.
                isScan = false;
                finish();
            } else {
                isScan = false;
                Toast.makeText(this, getString(R.string.failed_transfer), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Logs the call and starts the activity for a result, skipping a null intent
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        // Logs the call signature before starting; a null intent is logged but nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call and starts the activity, skipping a null intent
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        // Same log-then-check pattern as safedkStartActivityForResult, for a plain startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
