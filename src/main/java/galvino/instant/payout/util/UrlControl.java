/*
 * Manages three dialogs for one activity: a cancellable loading dialog whose single text view
 * switches between two messages, an ad dialog with yes and no buttons whose views go to
 * AppUtils.loadNativeAd, and a non-cancellable category dialog shown once per category id.
 * showCategoryDialog appends each id it shows to a JSON list saved in the "dialogIDArray"
 * preferences and skips ids already in the list from AppUtils.getDialogIds. loadMedia and
 * showCategoryDialog both choose between a Lottie animation and a Glide image. The static block
 * loads the native library behind the static getters, and getAppURL supplies ApiClient's base URL.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import adapters.VisibilityOnStartListener;
import app.handlers.ImageLoadListener3;
import app.handlers.ActionClickListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public class UrlControl {

    /**
     * Used as the context for the dialogs and for Glide in loadMedia, and passed to the yes-button
     * listener.
     */
    public final Activity activity;
    public final Dialog adDialog;
    /**
     * One dialog serves both showPleaseWait and showAdLoading, and messageView is its text, so the
     * message on screen is whichever one was set last.
     */
    public final Dialog loadingDialog;
    public final TextView messageView;
    /**
     * It is not cancellable, so back presses and outside taps leave it open, and only code that
     * dismisses it closes it.
     */
    public final Dialog categoryDialog;

    /**
     * Builds all three dialogs up front, so it needs a live activity, and each layout must contain
     * the ids looked up here. A missing button id gives a null view, and setOnClickListener then
     * throws NullPointerException.
     */
    public UrlControl(Activity activity) {
        this.activity = activity;

        loadingDialog = new Dialog(activity, R.style.DialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(R.layout.dialog_loading);
        messageView = loadingDialog.findViewById(R.id.message);

        adDialog = new Dialog(activity, R.style.DialogTheme);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setCancelable(true);
        adDialog.setCanceledOnTouchOutside(true);
        adDialog.setContentView(R.layout.ad_dialog);

        categoryDialog = new Dialog(activity, R.style.DialogTheme);
        categoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        categoryDialog.setCancelable(false);
        categoryDialog.setCanceledOnTouchOutside(false);
        categoryDialog.setContentView(R.layout.category_dialog);

        // Get references to the buttons
        LinearLayout yesButton = adDialog.findViewById(R.id.add_btn_yes);
        LinearLayout noButton = adDialog.findViewById(R.id.add_btn_no);

        yesButton.setOnClickListener(new ActionClickListener(2, this, activity));

        noButton.setOnClickListener(new androidx.navigation.b_2(this, 27));
    }

    /**
     * The text is set before the dialog is shown, so calling this while the ad-loading message is
     * up only swaps the text on the same dialog.
     */
    public final void showPleaseWait() {
        // Show the loading dialog with "Please wait..." message
        messageView.setText("Please Wait..");
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void showAdLoading() {
        // Update the loading dialog to show "Ad is loading..." message
        messageView.setText("Ad is loading..");
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Has the same effect as dismissLoading. The isShowing check skips a dialog that was never
     * shown or is already closed.
     */
    public final void dismissDialog() {
        // Dismiss the dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // Shows the Lottie animation when its URL is given, otherwise loads the image URL
    public final void loadMedia(String animationUrl, String imageUrl, LottieAnimationView animationView,
                                ImageView imageView, ProgressBar progressBar, CardView animationCard) {
        // A non-empty animation URL wins even when an image URL is also given. When both are null
        // or empty, no view changes. animationCard may be null, and it is then left alone.
        if (animationUrl != null && animationUrl.length() > 0) {
            imageView.setVisibility(View.GONE);
            if (animationCard != null) {
                animationCard.setVisibility(View.VISIBLE);
            }
            animationView.setAnimationFromUrl(animationUrl);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            // Clearing the listeners first stops repeated calls on the same view from adding one
            // more listener each time.
            animationView.removeAllAnimatorListeners();
            animationView.addAnimatorListener(new VisibilityOnStartListener(8, this, progressBar));
        } else if (imageUrl != null && imageUrl.length() > 0) {
            animationView.setVisibility(View.GONE);
            if (animationCard != null) {
                animationCard.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);

            // Glide.with(activity) ties this load to the activity's lifecycle, while
            // showCategoryDialog uses the application context.
            Glide.with(activity)
                    .load(imageUrl)
                    .listener(new ImageLoadListener3(this, progressBar, imageView, 1))
                    .into(imageView);
        }
    }

    /**
     * All three are replaced on every showAdDialog call: a new AppUtils, plus the card and root
     * views of the ad dialog.
     */
    public AppUtils adHelper;
    public CardView cardView;
    public FrameLayout frameLayout;

    public final void showAdDialog() {
        adHelper = new AppUtils();
        cardView = adDialog.findViewById(R.id.adCardView);
        frameLayout = adDialog.findViewById(R.id.rootLayout);
        adHelper.loadNativeAd(activity, frameLayout, cardView);
        if (adDialog != null) {
            adDialog.show();
        }
    }

    /**
     * Does nothing for a null model or for an id already recorded. The activity parameter, not the
     * field, supplies the preferences and the Glide context. The views are looked up again on
     * every call.
     */
    public final void showCategoryDialog(Activity activity, CategoryModel categoryModel) {
        RelativeLayout clickableLayout = categoryDialog.findViewById(R.id.main_layout);
        ImageView closeButton = categoryDialog.findViewById(R.id.close_button);
        ProgressBar progressBar = categoryDialog.findViewById(R.id.progress_bar);
        LottieAnimationView lottieAnimationView = categoryDialog.findViewById(R.id.lottie_animation_view);
        ImageView imageView = categoryDialog.findViewById(R.id.image_view);

        if (categoryModel != null) {
            // A null list means nothing has been saved yet, so a new list holding only this id is
            // written.
            ArrayList<String> idList = AppUtils.getDialogIds(activity);

            if (idList == null) {
                idList = new ArrayList<>();
                idList.add(categoryModel.getId());
                SharedPreferences.Editor editor = activity.getSharedPreferences("dialogIDArray", Context.MODE_PRIVATE).edit();
                editor.putString("dialogIDArray", new Gson().toJson(idList));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of these preferences right after this already sees the new
                // list.
                editor.apply();

                if (!AppUtils.isNullOrEmpty(categoryModel.getImage())) {
                    // Any URL that contains ".json" is played as a Lottie animation, such as
                    // "banner.json" or "a.json?v=2", while "banner.png" goes to Glide.
                    if (categoryModel.getImage().contains(".json")) {
                        progressBar.setVisibility(View.GONE); //  Hide ProgressBar immediately
                        imageView.setVisibility(View.GONE);   //  Hide ImageView
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimationFromUrl(categoryModel.getImage());
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView.playAnimation();
                    } else {
                        // The progress bar stays visible during the Glide load and is passed to
                        // ProgressBarHider.
                        progressBar.setVisibility(View.VISIBLE); //  Show while loading
                        imageView.setVisibility(View.VISIBLE);   //  Show ImageView
                        lottieAnimationView.setVisibility(View.GONE);

                        Glide.with(activity.getApplicationContext())
                                .load(categoryModel.getImage())
                                .listener(new ProgressBarHider(progressBar, 0))
                                .into(imageView);
                    }
                } else {
                    // No image or Lottie — hide both
                    lottieAnimationView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }

                // The listeners are set again on each show, so they hold the current model. The
                // two branches differ only in the 0 or 1 passed to the listeners.
                clickableLayout.setOnClickListener(new CategoryClickListener(this, activity, categoryModel, 0));
                closeButton.setOnClickListener(new DialogDismissListener(this, 0));
                categoryDialog.show();
            } else if (!AppUtils.getDialogIds(activity).contains(categoryModel.getId())) {
                idList = AppUtils.getDialogIds(activity);
                idList.add(categoryModel.getId());
                SharedPreferences.Editor editor = activity.getSharedPreferences("dialogIDArray", Context.MODE_PRIVATE).edit();
                editor.putString("dialogIDArray", new Gson().toJson(idList));
                editor.apply();

                if (!AppUtils.isNullOrEmpty(categoryModel.getImage())) {
                    if (categoryModel.getImage().contains(".json")) {
                        progressBar.setVisibility(View.GONE); //  Hide immediately
                        imageView.setVisibility(View.GONE);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimationFromUrl(categoryModel.getImage());
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView.playAnimation();
                    } else {
                        progressBar.setVisibility(View.VISIBLE); //  Show while loading
                        imageView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.GONE);

                        Glide.with(activity.getApplicationContext())
                                .load(categoryModel.getImage())
                                .listener(new ProgressBarHider(progressBar, 1))
                                .into(imageView);
                    }
                } else {
                    lottieAnimationView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }

                clickableLayout.setOnClickListener(new CategoryClickListener(this, activity, categoryModel, 1));
                closeButton.setOnClickListener(new DialogDismissListener(this, 1));
                categoryDialog.show();
            }
        }
    }

    // The native part (src/main/c, built into <build dir>/native by build/native.sh), loaded once, before the
    // first native call. A JVM binds a library to one class loader: when another loader (a second Robolectric
    // sandbox) already holds it, a copy of the file is loaded instead.
    static {
        try {
            System.loadLibrary("urlcontrol");
        } catch (UnsatisfiedLinkError e) {
            boolean loaded = false;
            // Only the other-class-loader case is retried. Any other link error is rethrown, which
            // fails class initialization, and later uses of UrlControl then throw
            // NoClassDefFoundError.
            if (e.getMessage() != null && e.getMessage().contains("another classloader")) {
                // Checks each java.library.path entry for the platform file name, for example
                // liburlcontrol.so on Linux.
                for (String dir : System.getProperty("java.library.path", "").split(java.io.File.pathSeparator)) {
                    java.io.File lib = new java.io.File(dir, System.mapLibraryName("urlcontrol"));
                    // Once a copy has loaded, the remaining entries are skipped, so only the first
                    // existing file is used.
                    if (loaded || !lib.isFile()) continue;
                    try {
                        // Each load gets a new temporary path, which the JVM treats as a different
                        // library. deleteOnExit removes the copy when the JVM exits.
                        java.io.File copy = java.io.File.createTempFile("urlcontrol", ".so");
                        copy.deleteOnExit();
                        java.nio.file.Files.copy(lib.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        System.load(copy.getAbsolutePath());
                        loaded = true;
                    } catch (java.io.IOException io) {
                        // A failed copy rethrows the original link error, not the IOException.
                        throw e;
                    }
                }
            }
            // loaded is still false when no path entry held the file or when the message did not
            // match.
            if (!loaded) throw e;
        }
    }

    /**
     * Implemented in the native library, as are the three getters below. ApiClient passes this
     * value to Retrofit as its base URL, and Retrofit requires a base URL that ends in "/".
     */
    public static native String getAppURL();

    public static native String getMKEY();

    public static native String getMIV();

    public static native String getUserToken();
}
