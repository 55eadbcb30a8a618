/*
 * Shows the detail screen for one task. onCreate finds the views, hides the submit area, resets
 * the image picker and builds an ApiRequest for the task id from the "ID" extra. bindTaskDetails
 * then fills the screen from a ResponseModel, showing or hiding sections and ads by its fields. A
 * picked image comes back through onActivityResult, is turned into a file path by getPathFromUri
 * and is kept in selectedImagePath. shareTask stores the model and, when needed, asks for a
 * storage or media permission before shareWithImage sends an image or text share intent;
 * onTaskSubmitted and every exit path set SplashScreenActivity.refreshNeeded.
 */
package galvino.instant.payout.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.StringHelper;
import app.api.ApiRequest;
import app.api.ShareImageTask;
import app.handlers.TaskDetailsClickListener;
import app.handlers.TaskDetailsImageListener;
import listeners.ModelClickListener;
import app.imaging.ImageCacheDefaults;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import adapters.StepAdapter;

import io.privonor.sdk.o0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

import imaging.ImageRequestOptions;

/**
 * The views are public fields assigned in onCreate. bindTaskDetails, onActivityResult,
 * onTaskSubmitted and onRequestPermissionsResult change them later, so each of those methods
 * assumes onCreate has already run.
 */
public class TaskDetailsActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public UrlControl urlControl;
    public Button shareButton;
    public ImageView backImage;
    public WebView stepsWebView;
    public WebView tncWebView;
    public WebView homeNoteWebView;
    public ImageView iconImage;
    public ImageView imagesImage;
    public LottieAnimationView imagesAnimation;
    public LottieAnimationView iconAnimation;
    public TextView titleText;
    public TextView descriptionText;
    public LinearLayout noteLayout;
    public TextView noteText;
    public Button submitButton;
    public LinearLayout bottomLayout;
    public RecyclerView stepsRecycler;
    public LinearLayout pointsLayout;
    public TextView toolbarTitleText;
    public TextView imageUploadTitleText;
    public TextView fileNameText;
    public LinearLayout uploadPlaceholderLayout;
    public ImageView selectedImageView;
    public LinearLayout imagePickerLayout;
    /**
     * Absolute path of the chosen image. It is set only after getPathFromUri returns non-null in
     * onActivityResult, and reset to null in onTaskSubmitted together with the preview.
     */
    public String selectedImagePath;
    public ImageView youtubeImage;
    public LinearLayout youtubeLayout;
    public ImageView youtubeThumbView1;
    public ImageView youtubeThumbView2;
    public LinearLayout youtubeImageLayout;
    public LinearLayout backButtonLayout;
    public CardView nativeAdCard;
    public LinearLayout imageUploadLayout;
    public LinearLayout shareContainer;
    public CardView shareCard;
    public LinearLayout shareButtonBackground;
    public LinearLayout shareLayout;
    public TextView shareNoteText;
    public TextView shareButtonNote;
    public TextView shareMessageText;
    public TextView shareTitleText;
    public TextView shareTaskPointsText;
    /**
     * Read from the "ID" intent extra in onCreate, and null when the extra is missing.
     */
    public String taskId;
    /**
     * Written by shareTask and read again in onRequestPermissionsResult for code 774. The
     * permission answer arrives in a later callback that does not carry the model.
     */
    public ResponseModel responseModel;
    /**
     * The same value is passed to the image chooser in onRequestPermissionsResult and checked in
     * onActivityResult, so the two must stay equal.
     */
    public final int pickImageRequestCode = 12;
    /**
     * One AppUtils instance, created in onCreate, that loads the native, banner and custom ads
     * into the frames and containers below.
     */
    public AppUtils adManager;
    public FrameLayout topAdFrame;
    public FrameLayout bottomAdFrame;
    public FrameLayout nativeAdFrame;
    /**
     * Each container is handed to adManager.showCustomAd together with the matching animation and
     * image fields below. The top and bottom positions also have a FrameLayout used for banner
     * ads.
     */
    public RelativeLayout topAdLayout, bottomAdLayout, nativeAdLayout, floatingAdLayout;
    public LottieAnimationView topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage;
    public TextView pointsText, pointsLabelText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The status bar color is resolved through the application context and set before the
        // layout is inflated.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_grey));
        setContentView(R.layout.activity_task_details);

        Intent intent = getIntent();
        // The "ID" extra is the only value read from the intent, and it identifies the task for
        // the ApiRequest built at the end of onCreate.
        taskId = intent.getStringExtra("ID");
        backImage = findViewById(R.id.backImage);
        submitButton = findViewById(R.id.submit_button);
        shareButton = findViewById(R.id.share_button);
        bottomLayout = findViewById(R.id.bottomLayout);
        toolbarTitleText = findViewById(R.id.toolbarTitle_text);
        stepsRecycler = findViewById(R.id.stepsRecycler);
        pointsLayout = findViewById(R.id.points_layout);
        fileNameText = findViewById(R.id.file_name_text);
        TextView imageUploadHintText = findViewById(R.id.imageUploadHint_text);
        imageUploadTitleText = findViewById(R.id.imageUploadTitle_text);
        pointsLabelText = findViewById(R.id.pointsLabel_text);
        TextView stepsTitleText = findViewById(R.id.stepsTitle_text);
        uploadPlaceholderLayout = findViewById(R.id.upload_placeholder_layout);
        selectedImageView = findViewById(R.id.selected_image_view);
        iconImage = findViewById(R.id.icon_image);
        imagePickerLayout = findViewById(R.id.image_picker_layout);
        LinearLayout iconLayout = findViewById(R.id.icon_layout);
        LinearLayout youtubeFrameLayout = findViewById(R.id.youtube_frame_layout);
        LinearLayout upiLayout = findViewById(R.id.upi_layout);
        nativeAdCard = findViewById(R.id.nativeCard);
        shareCard = findViewById(R.id.share_card);
        imageUploadLayout = findViewById(R.id.imageUploadLayout);
        LinearLayout shareButtonContainer = findViewById(R.id.share_button_container);
        homeNoteWebView = findViewById(R.id.homeNoteWebView);
        youtubeImageLayout = findViewById(R.id.youtubeImageLayout);
        shareContainer = findViewById(R.id.share_container);
        pointsText = findViewById(R.id.points_text);
        backButtonLayout = findViewById(R.id.backButtonLayout);
        youtubeThumbView1 = findViewById(R.id.youtube_thumb_view_1);
        youtubeThumbView2 = findViewById(R.id.youtube_thumb_view_2);
        youtubeLayout = findViewById(R.id.youtubeLayout);
        shareButtonBackground = findViewById(R.id.container_share_btn);
        shareLayout = findViewById(R.id.share_layout);
        shareMessageText = findViewById(R.id.share_msg_text);
        shareTitleText = findViewById(R.id.share_title_text);
        shareButtonNote = findViewById(R.id.share_icon_note);
        shareNoteText = findViewById(R.id.share_note_text);
        shareTaskPointsText = findViewById(R.id.share_task_points_text);
        LinearLayout shareNoteLayout = findViewById(R.id.share_note_container);
        titleText = findViewById(R.id.title_text);
        youtubeImage = findViewById(R.id.youtube_image);
        descriptionText = findViewById(R.id.description_text);
        noteLayout = findViewById(R.id.noteLayout);
        noteText = findViewById(R.id.note_text);
        imagesImage = findViewById(R.id.images_image);
        ImageView shareButton_ = findViewById(R.id.share_button_);
        stepsWebView = findViewById(R.id.stepsWebView);
        tncWebView = findViewById(R.id.tncWebView);
        iconAnimation = findViewById(R.id.iconAnimation);
        imagesAnimation = findViewById(R.id.imagesAnimation);
        // UrlControl is bound to this activity and is later used for the mini-ads dialog and for
        // dismissing the loading indicator.
        urlControl = new UrlControl(this);

        // Until bindTaskDetails runs, the bottom bar is INVISIBLE, which keeps its space, and the
        // submit button is GONE, so it cannot be tapped before the task data is bound.
        bottomLayout.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.GONE);
        // These four steps reset the picker to its empty look. onTaskSubmitted and the code-74
        // permission branch repeat them, so a change here must be made in all three places.
        uploadPlaceholderLayout.setVisibility(View.VISIBLE);
        selectedImageView.setVisibility(View.GONE);
        imagePickerLayout.setBackground(getResources().getDrawable(R.drawable.button_1));
        fileNameText.setText("");

        // The banner frames are shown or hidden later by bindTaskDetails according to the ad type
        // in the response.
        topAdFrame = findViewById(R.id.topad_frame);
        bottomAdFrame = findViewById(R.id.bottomad_frame);
        nativeAdFrame = findViewById(R.id.nativead_frame);

        adManager = new AppUtils();
        topAdLayout = findViewById(R.id.topad_container);
        bottomAdLayout = findViewById(R.id.bottomad_container);
        RelativeLayout bottomContainerLayout = findViewById(R.id.ll_bottom);
        nativeAdLayout = findViewById(R.id.nativead_container);
        floatingAdLayout = findViewById(R.id.fad_container);

        topAdAnimation = findViewById(R.id.top_lottie);
        bottomAdAnimation = findViewById(R.id.bottom_lottie);
        floatingAdAnimation = findViewById(R.id.floating_lottie);

        bottomAdImage = findViewById(R.id.bottom_image);
        topAdImage = findViewById(R.id.top_image);
        floatingAdImage = findViewById(R.id.floating_image);
        ImageView imageView1 = findViewById(R.id.image_view_1);
        ImageView imageView2 = findViewById(R.id.image_view_2);

        // Both views share the TaskDetailsClickListener class, each built with this activity and a
        // different integer: 0 here, 1 for the picker, and 2 for the share button in
        // bindTaskDetails.
        backButtonLayout.setOnClickListener(new TaskDetailsClickListener(this, 0));
        imagePickerLayout.setOnClickListener(new TaskDetailsClickListener(this, 1));

        // The ApiRequest is built from the task id, the stored user's id and the integer 23, and
        // no reference to it is kept. getUserDetails(this) must return a user here, because
        // getUserId() is called on the result directly.
        new ApiRequest(this, taskId,
                AppUtils.getUserDetails(this).getUserId(), 23);
        // The back arrow goes through onBackPressed, so it sets SplashScreenActivity.refreshNeeded
        // exactly as the system back action does.
        backImage.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Fills the screen from one response. The user token is saved whenever it is present, even
     * when getTaskDetails() is null; in that case nothing else changes and the bottom bar stays
     * invisible.
     */
    public final void bindTaskDetails(ResponseModel responseModel) {
        if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
            AppUtils.saveUserToken(this, responseModel.getUserToken());
        }

        if (responseModel.getTaskDetails() != null) {
            // The home note HTML is loaded with no base URL. Its WebView is made visible only for
            // a non-empty note and otherwise keeps the visibility the layout gives it.
            if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                homeNoteWebView.setVisibility(View.VISIBLE);
                homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
            }

            // Only the exact string "1" loads a native ad into nativeAdFrame using nativeAdCard.
            // Any other value, or null, hides the card instead.
            if (responseModel.getTaskDetails().getIsShowNativeAd()!=null &&
                    responseModel.getTaskDetails().getIsShowNativeAd().equals("1")) {
                nativeAdLayout.setVisibility(View.GONE);
                adManager.loadNativeAd(this, nativeAdFrame, nativeAdCard);
            } else {
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdCard.setVisibility(View.GONE);
            }

            // The share card is shown only for the exact value "1". Each text below is replaced
            // only when the server sends a non-empty value; otherwise the text from the layout
            // stays.
            if (responseModel.getTaskDetails().getIsShareTask() != null && responseModel.getTaskDetails().getIsShareTask().equals("1")) {
                shareContainer.setVisibility(View.VISIBLE);
                shareCard.setVisibility(View.VISIBLE);
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getSharetitle())) {
                    // The escape is a surrogate pair for a single emoji, appended after a space.
                    shareTitleText.setText(responseModel.getTaskDetails().getSharetitle() + " \uD83D\uDD25");
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getSharemessage())) {
                    // The message view is made visible only when there is a message; otherwise it
                    // keeps its layout visibility.
                    shareMessageText.setVisibility(View.VISIBLE);
                    shareMessageText.setText(responseModel.getTaskDetails().getSharemessage());
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getSharebtnnote())) {
                    shareButtonNote.setText(responseModel.getTaskDetails().getSharebtnnote());
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getSharenote())) {
                    shareNoteText.setText(responseModel.getTaskDetails().getSharenote());
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getShareTaskPoint())) {
                    shareTaskPointsText.setText(" " + responseModel.getTaskDetails().getShareTaskPoint());
                }


                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getSharebtntext()))
                    shareButton.setText(responseModel.getTaskDetails().getSharebtntext());
                // The share listener is attached even when no button text was sent.
                shareButton.setOnClickListener(new TaskDetailsClickListener(this, 2));
                if (!AppUtils.isNullOrEmpty(responseModel.getTaskDetails().getBtnColor())) {
                // The cast assumes the container's background is a GradientDrawable. mutate()
                // gives this view its own drawable state, so the stroke does not spread to other
                // views that use the same resource.
                GradientDrawable gradientDrawable = (GradientDrawable) shareButtonBackground.getBackground();
                gradientDrawable.mutate();
                // A null or empty color skips this block. Color.parseColor throws
                // IllegalArgumentException for an unparsable value.
                // In this branch that exception leaves bindTaskDetails before the rest of the
                // screen is bound.
                gradientDrawable.setStroke(6, Color.parseColor(responseModel.getTaskDetails().getBtnColor()));
                Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.button_3);
                // Inserting "22" after "#" turns a six-digit color into an eight-digit one with
                // alpha 0x22. For example, "#FF5722" becomes "#22FF5722", which is about 13%
                // opaque (34/255), and that faint tint is drawn behind the share layout.
                drawable1.setColorFilter(new PorterDuffColorFilter(Color.parseColor(responseModel.getTaskDetails().getBtnColor().replace("#", "#22")), PorterDuff.Mode.SRC_IN));
                shareLayout.setBackground(drawable1);
                }
            } else {
                shareContainer.setVisibility(View.GONE);
                shareCard.setVisibility(View.GONE);
            }

            // A ".json" anywhere in the icon URL is treated as a Lottie animation, loaded from
            // that URL and looped forever. Any other URL goes to Glide with a
            // TaskDetailsImageListener built with 0. A null icon leaves both views as the layout
            // defines them.
            if (responseModel.getTaskDetails().getIcon() != null) {
                if (responseModel.getTaskDetails().getIcon().contains(".json")) {
                    iconImage.setVisibility(View.GONE);
                    iconAnimation.setVisibility(View.VISIBLE);
                    iconAnimation.setAnimationFromUrl(responseModel.getTaskDetails().getIcon());
                    iconAnimation.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                    iconAnimation.setVisibility(View.GONE);
                    Glide.with(getApplicationContext())
                            .load(responseModel.getTaskDetails().getIcon())
                            .listener(new TaskDetailsImageListener(this, 0))
                            .into(iconImage);
                }
            }

            if (responseModel.getMiniAds() != null) {
                // Mini ads are passed to the UrlControl dialog whenever they are present, with no
                // type check.
                urlControl.showCategoryDialog(this, responseModel.getMiniAds());
            }

            // Top ads need both the object and its type. The a_2.C checks against "1" and "2"
            // choose between showCustomAd and a banner in topAdFrame; when neither passes, nothing
            // in this block changes.
            if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
                if (a_2.C(responseModel, "1")) {
                    topAdFrame.setVisibility(View.GONE);
                    adManager.showCustomAd(this, responseModel.getTopAds(),
                            topAdLayout, topAdAnimation, topAdImage);
                } else if (a_2.C(responseModel, "2")) {
                    topAdFrame.setVisibility(View.VISIBLE);
                    adManager.loadBannerAd(this, topAdFrame);
                }
            }

            // Bottom ads follow the same pattern, using a_2.A. Only the banner branch also hands
            // the response's ad-fail URL to adManager.
            if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
                if (a_2.A(responseModel, "1")) {
                    bottomAdFrame.setVisibility(View.GONE);
                    adManager.showCustomAd(this, responseModel.getButtomeAds(),
                            bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (a_2.A(responseModel, "2")) {
                    bottomAdFrame.setVisibility(View.VISIBLE);
                    adManager.loadBannerAd(this, bottomAdFrame);
                    adManager.setAdFailUrl(this, responseModel.getAdFailUrl());
                }
            }

            // Floating ads are shown whenever present, without the type check that the top and
            // bottom ads need.
            if (responseModel.getFlotingAds() != null) {
                adManager.showCustomAd(this, responseModel.getFlotingAds(),
                        floatingAdLayout, floatingAdAnimation, floatingAdImage);
            }

            // The submit listener receives the whole model and the integer 5. It is attached
            // before the button is revealed further down.
            submitButton.setOnClickListener(new o0_2(this, responseModel, 5));

            // The task image follows the same ".json"-or-Glide rule as the icon, with a listener
            // built with 1.
            if (responseModel.getTaskDetails().getImages() != null) {
                if (responseModel.getTaskDetails().getImages().contains(".json")) {
                    imagesImage.setVisibility(View.GONE);
                    imagesAnimation.setVisibility(View.VISIBLE);
                    imagesAnimation.setAnimationFromUrl(responseModel.getTaskDetails().getImages());
                    imagesAnimation.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    imagesImage.setVisibility(View.VISIBLE);
                    imagesAnimation.setVisibility(View.GONE);
                    Glide.with(getApplicationContext())
                            .load(responseModel.getTaskDetails().getImages())
                            .listener(new TaskDetailsImageListener(this, 1))
                            .into(imagesImage);
                }
            }

            // The title goes to both the headline and the toolbar. A null title leaves both with
            // their layout text.
            if (responseModel.getTaskDetails().getTitle() != null) {
                titleText.setText(responseModel.getTaskDetails().getTitle());
                toolbarTitleText.setText(responseModel.getTaskDetails().getTitle());
            }

            if (responseModel.getTaskDetails().getDescription() != null) {
                descriptionText.setText(responseModel.getTaskDetails().getDescription());
            }

            // matches("0") is a full-string regex match, so only exactly "0" hides the upload
            // section. Values such as "00", "" or "1" show it, and a null value hides it.
            if (responseModel.getTaskDetails().getIsImageUpload() != null) {
                if (responseModel.getTaskDetails().getIsImageUpload().matches("0")) {
                    imageUploadLayout.setVisibility(View.GONE);
                } else {
                    imageUploadLayout.setVisibility(View.VISIBLE);
                }
            } else {
                imageUploadLayout.setVisibility(View.GONE);
            }

            // The points layout is hidden for exactly "0" and shown for any other non-null value.
            // When points are null, its visibility and both texts below keep their layout values.
            if (responseModel.getTaskDetails().getPoints() != null) {
                if (responseModel.getTaskDetails().getPoints().matches("0")) {
                    pointsLayout.setVisibility(View.GONE);
                } else {
                    pointsLayout.setVisibility(View.VISIBLE);
                }
            }

            if (responseModel.getTaskDetails().getPoints() != null) {
                // The same points string is written to both the points text and its label text.
                pointsText.setText(responseModel.getTaskDetails().getPoints());
                pointsLabelText.setText(responseModel.getTaskDetails().getPoints());
            }

            if (responseModel.getTaskDetails().getImageUploadTitle() != null) {
                imageUploadTitleText.setText(responseModel.getTaskDetails().getImageUploadTitle());
            }

            // The YouTube section appears only for a non-empty link. A non-empty thumbnail URL is
            // loaded into youtubeImage with a listener built with 2; otherwise the fallback layout
            // with the two thumb views is shown.
            if (responseModel.getTaskDetails().getYoutubeLink() != null &&
                    !responseModel.getTaskDetails().getYoutubeLink().isEmpty()) {
                youtubeLayout.setVisibility(View.VISIBLE);
                if (responseModel.getTaskDetails().getYoutubeImage() != null &&
                        !responseModel.getTaskDetails().getYoutubeImage().isEmpty()) {
                    youtubeImageLayout.setVisibility(View.GONE);
                    youtubeImage.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(responseModel.getTaskDetails().getYoutubeImage())
                            .listener(new TaskDetailsImageListener(this, 2))
                            .into(youtubeImage);
                } else {
                    youtubeImage.setVisibility(View.GONE);
                    youtubeImageLayout.setVisibility(View.VISIBLE);
                    // No thumbnail from the server: both thumb views show the bundled YouTube drawable.
                    RequestManager requestManager = Glide.with(getApplicationContext());
                    Drawable youtubeDrawable = getResources().getDrawable(R.drawable.ic_youtube);
                    // asDrawable loads an already decoded Drawable, and the cache strategy comes
                    // from ImageCacheDefaults.DEFAULT_STRATEGY.
                    requestManager.asDrawable()
                            .load(youtubeDrawable)
                            .apply(ImageRequestOptions.ofCacheStrategy(ImageCacheDefaults.DEFAULT_STRATEGY))
                            .into(youtubeThumbView1);
                    RequestManager requestManager2 = Glide.with(getApplicationContext());
                    Drawable youtubeDrawable2 = getResources().getDrawable(R.drawable.ic_youtube);
                    requestManager2.asDrawable()
                            .load(youtubeDrawable2)
                            .apply(ImageRequestOptions.ofCacheStrategy(ImageCacheDefaults.DEFAULT_STRATEGY))
                            .into(youtubeThumbView2);
                }
            } else {
                youtubeLayout.setVisibility(View.GONE);
            }

            // The click listener is set even without a link. In that case the layout is GONE, so
            // it cannot be tapped.
            youtubeLayout.setOnClickListener(new ModelClickListener(1, this, responseModel));
            // The bottom bar and the submit button are revealed only here, after every earlier
            // step of this method has run.
            bottomLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);

            // The note is written whenever it is non-null, and the next check decides visibility.
            // An empty note is therefore written but hidden.
            if (responseModel.getTaskDetails().getNote() != null) {
                noteText.setText(responseModel.getTaskDetails().getNote());
            }

            if (responseModel.getTaskDetails().getNote() != null &&
                    !responseModel.getTaskDetails().getNote().isEmpty()) {
                noteLayout.setVisibility(View.VISIBLE);
                noteText.setText(responseModel.getTaskDetails().getNote());
            } else {
                noteLayout.setVisibility(View.GONE);
            }

            // A non-empty footstep list takes precedence over the HTML steps and is shown through
            // a StepAdapter in a vertical LinearLayoutManager. If both are missing, neither view's
            // visibility changes.
            if (responseModel.getTaskDetails().getFootstep() != null && responseModel.getTaskDetails().getFootstep().size() > 0) {
                stepsWebView.setVisibility(View.GONE);
                stepsRecycler.setVisibility(View.VISIBLE);
                ArrayList<CategoryModel> stepModels = responseModel.getTaskDetails().getFootstep();
                StepAdapter stepAdapter = new StepAdapter(stepModels);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                stepsRecycler.setLayoutManager(layoutManager);
                stepsRecycler.setAdapter(stepAdapter);
            } else if (responseModel.getTaskDetails().getStapes() != null) {
                stepsWebView.setVisibility(View.VISIBLE);
                stepsRecycler.setVisibility(View.GONE);
                // The HTML steps use the same loading call as the home note: no base URL,
                // text/html, UTF-8.
                stepsWebView.loadDataWithBaseURL(null, responseModel.getTaskDetails().getStapes(), "text/html", "UTF-8", null);
            }

            // The terms HTML is loaded only when it is non-null, and the WebView's visibility is
            // not changed here.
            if (responseModel.getTaskDetails().getTnc() != null) {
                tncWebView.loadDataWithBaseURL(null, responseModel.getTaskDetails().getTnc(), "text/html", "UTF-8", null);
            }

            if (responseModel.getTaskDetails().getBtnColor() != null && responseModel.getTaskDetails().getBtnColor().length() > 0) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_3);
                // SRC_IN replaces the drawable's colors with the button color while keeping its
                // own alpha shape.
                drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(responseModel.getTaskDetails().getBtnColor()), PorterDuff.Mode.SRC_IN));
                submitButton.setBackground(drawable);
                // The points layout gets a 6-pixel stroke in the same color. mutate() keeps that
                // change off other views that share the background.
                GradientDrawable gradientDrawable2 = (GradientDrawable) pointsLayout.getBackground();
                gradientDrawable2.mutate();
                gradientDrawable2.setStroke(6, Color.parseColor(responseModel.getTaskDetails().getBtnColor()));
            }

            if (responseModel.getTaskDetails().getBtnName() != null) {
                // A null button name keeps the text from the layout.
                submitButton.setText(responseModel.getTaskDetails().getBtnName());
            }
        }
    }

    /**
     * Saves any new token and marks SplashScreenActivity for refresh. It then hides the loading
     * indicator, clears the chosen image so the next pick starts from the empty picker, and shows
     * the success dialog. The inner catch dismisses the loading again and shows the exception
     * message under "Error"; the outer catch silently swallows anything else.
     */
    public final void onTaskSubmitted(ResponseModel responseModel) {
        try {
            if (!AppUtils.isNullOrEmpty(responseModel.getUserToken()))
                AppUtils.saveUserToken(this, responseModel.getUserToken());

            SplashScreenActivity.refreshNeeded = true;
            try {
                urlControl.dismissLoading();
                uploadPlaceholderLayout.setVisibility(View.VISIBLE);
                selectedImageView.setVisibility(View.GONE);
                imagePickerLayout.setBackground(getResources().getDrawable(R.drawable.button_1));
                // The path is cleared together with the preview, so the stored path and the
                // picker's look stay in step.
                selectedImagePath = null;
                fileNameText.setText("");

                AppUtils.showSuccessDialog(this);
            } catch (Exception e) {
                urlControl.dismissLoading();
                e.printStackTrace();
                AppUtils.showMessage(this, "Error", e.getMessage() + "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Queries the uri for the "_data" column and returns the first row's value. It returns null
     * when the cursor is null or has no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider lacks that column, and the finally block closes the
     * cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String path = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow("_data");
                path = cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    /**
     * Turns a picker Uri into a filesystem path according to its provider. External-storage,
     * downloads and media documents are resolved by document id; other content Uris go through
     * their "_data" column; file Uris return their path. Anything else, including a document Uri
     * from another provider, returns null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the external storage directory followed by "/DCIM/a.jpg".
                // Ids for any other volume fall through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/").append(split[1]).toString();
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (documentId != null && (documentId.startsWith("msf:") || documentId.startsWith("raw:"))) {
                    // Such ids have no file path, so the content is copied into the cache directory.
                    File file = new File(context.getCacheDir(), "temp." + context.getContentResolver().getType(uri).split("/")[1]);
                    try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                         OutputStream fileOutputStream = new FileOutputStream(file)) {
                        // The content is copied in 4096-byte chunks until read returns -1. Both
                        // streams are closed by try-with-resources, and an IOException returns
                        // null.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1)
                                break;
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.flush();
                        return file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:1234" gives the type "image" and the row id "1234", which
                // is looked up with "_id=?" in the matching MediaStore table.
                String[] docParts = DocumentsContract.getDocumentId(uri).split(":");
                String type = docParts[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{docParts[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For a file Uri, the path part is already the filesystem path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Keeps the model in responseModel, logs a share event and then shares. With a share image it
     * first checks the permission that suits the SDK level: WRITE_EXTERNAL_STORAGE up to API 32,
     * READ_MEDIA_IMAGES from API 33. If that permission is missing, it requests code 774 and the
     * share continues in onRequestPermissionsResult. Without an image it shares text only, and any
     * exception is swallowed.
     */
    public final void shareTask(ResponseModel model) {
        try {
            responseModel = model;
            AppUtils.logEvent(this, "Task_Details", "Share Task");
            if (responseModel.getShareImage() != null && !responseModel.getShareImage().isEmpty()) {
                if (Build.VERSION.SDK_INT <= 32) {
                    // checkSelfPermission returns 0 for PackageManager.PERMISSION_GRANTED, so any
                    // other value means the permission is not granted.
                    if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 774);
                    } else {
                        shareWithImage(this, responseModel.getShareImage(), responseModel.getShareMessage());
                    }
                } else if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0) {
                    requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 774);
                } else {
                    shareWithImage(this, responseModel.getShareImage(), responseModel.getShareMessage());
                }
            } else {
                // An empty imageUrl sends shareWithImage down its text-only branch.
                shareWithImage(this, "", responseModel.getShareMessage());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shares a text message, plus an image when imageUrl has non-blank text. The image file lives
     * in the public Pictures directory under a name taken from the URL's last segment. An existing
     * file is shared through FileProvider at once; if the file is missing and the network is
     * available, the file, URL and message go to ShareImageTask; with no network nothing happens.
     */
    public final void shareWithImage(Activity activity, String imageUrl, String message) {
        String extension;
        if (imageUrl.trim().length() > 0) {
            String[] urlParts;
            File picturesDir = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator)));
            if (!picturesDir.exists()) {
                picturesDir.mkdirs();
            }
            urlParts = imageUrl.trim().split("/");
            // The extension is the text from the last dot of the final segment, for example ".jpg"
            // for ".../promo.jpg", or empty when that segment has no dot.
            if (urlParts[urlParts.length - 1].contains(".")) {
                extension = urlParts[urlParts.length - 1].substring(urlParts[urlParts.length - 1].lastIndexOf("."));
            } else {
                extension = "";
            }
            // The suffix argument is "" for .png, .jpg and .gif, and ".png" for anything else. So
            // "promo.jpg" passes "", while "banner.webp" or "image" passes ".png".
            File imageFile = new File(picturesDir, StringHelper.appendTwoStrings(new StringBuilder(),
                    urlParts[urlParts.length - 1], (!extension.equals(".png") && !extension.equals(".jpg") && !extension.equals(".gif")) ? ".png" : ""));
            if (imageFile.exists()) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The FileProvider authority is the package name. If no provider with that
                    // authority covers this directory, getUriForFile throws, and the catch below
                    // only prints the stack trace.
                    Uri shareUri = FileProvider.getUriForFile(activity, activity.getPackageName(), imageFile);
                    intent.setType("image/*");
                    // Any ".gif" in the URL, not only at its end, switches the MIME type to
                    // image/gif.
                    if (imageUrl.contains(".gif")) {
                        intent.setType("image/gif");
                    } else {
                        intent.setType("image/*");
                    }
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    intent.putExtra("android.intent.extra.SUBJECT", "GalviNo");
                    intent.putExtra("android.intent.extra.TEXT", message);
                    for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        // Flag value 3 combines the read and write Uri permissions. It is granted
                        // to each package that can handle the share intent, in addition to the
                        // read flag set on the intent itself.
                        grantUriPermission(resolveInfo.activityInfo.packageName, shareUri, 3);
                    }
                    activity.startActivity(Intent.createChooser(intent, "Share Task"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AppUtils.isNetworkAvailable(activity)) {
                new ShareImageTask(activity, imageFile, imageUrl, "", message).execute(new String[0]);
            }
        } else {
            try {
                // The text-only share carries the subject and the message as text/plain through a
                // chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "GalviNo");
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, "Share Task"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == pickImageRequestCode && data != null) {
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = getPathFromUri(this, uri);
                    if (path == null) {
                        Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedImagePath = path;
                    uploadPlaceholderLayout.setVisibility(View.GONE);
                    selectedImageView.setVisibility(View.VISIBLE);
                    imagePickerLayout.setBackground(getResources().getDrawable(R.drawable.button_3));
                    Glide.with(getApplicationContext())
                            .load(selectedImagePath)
                            .apply(ImageRequestOptions.ofCacheStrategy(ImageCacheDefaults.DEFAULT_STRATEGY))
                            .into(selectedImageView);
                    // getName() keeps the part after the last separator, so ".../DCIM/a.jpg" gives
                    // "a.jpg".
                    fileNameText.setText(new File(selectedImagePath).getName().toString());
                } else {
                    Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 74:
                // An empty grantResults array, which the platform delivers when a request is
                // interrupted, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    AppUtils.showPermissionDialog(this);
                    return;
                }
                uploadPlaceholderLayout.setVisibility(View.VISIBLE);
                selectedImageView.setVisibility(View.GONE);
                imagePickerLayout.setBackground(getResources().getDrawable(R.drawable.button_1));
                fileNameText.setText("");
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode);
                return;
            case 774:
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    // Without a stored model nothing is shared, whether the permission was granted
                    // or denied.
                    if (responseModel != null) {
                        shareWithImage(this, "", responseModel.getShareMessage());
                    }
                    return;
                } else if (responseModel != null) {
                    if (responseModel.getShareImage() == null || responseModel.getShareImage().isEmpty()) {
                        shareWithImage(this, "", responseModel.getShareMessage());
                        return;
                    } else {
                        shareWithImage(this, responseModel.getShareImage(), responseModel.getShareMessage());
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        SplashScreenActivity.refreshNeeded = true;
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is set again here, so it is also set when the screen ends by a route other than
        // onBackPressed.
        SplashScreenActivity.refreshNeeded = true;
    }
}
