/*
 * Shows the daily giveaway screen: the user's point balance, a field for entering a giveaway code,
 * a list of giveaway codes, ad slots and several modal dialogs. onCreate inflates the layout and
 * then calls init, which binds every view, fills the balance, registers the click and text
 * listeners and constructs an ApiRequest with the user id and code 3. Server replies arrive as
 * ResponseModel objects through two public handlers, handleGiveawayResponse for screen data and
 * handleCodeResponse for a code submission. Both branch on the status string: "1" updates stored
 * values and the UI, "0" and "2" show a dialog, and "5" logs the user out.
 */
package galvino.instant.payout.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiRequest;
import app.handlers.ActionClickListener2;
import app.handlers.CategoryDialogClickListener;
import app.handlers.GiveAwayClickListener;
import app.picker.SearchWatcher;

import adapters.GiveAwayAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.adview.activity.b.m_2;

import io.privonor.sdk.o0_2;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

public class Q_GiveAwayActivity extends AppCompatActivity {
    /**
     * Back arrow; its click runs onBackPressed, set at the end of init.
     */
    public ImageView set;
    public UrlControl urlControl;

    /**
     * One AppUtils instance, created in init and used for the instance-level ad calls; the balance
     * and storage helpers are called statically on the class.
     */
    public AppUtils utilsApp;
    /**
     * Custom-ad containers. adTop is paired with animationView1 and imageAd2, adButton with
     * animationView2 and imageAd1, and adFloating with animationView3 and imageAd3 when
     * handleGiveawayResponse calls showCustomAd.
     */
    public RelativeLayout adTop, adButton, adFloating, adTop2;

    public LottieAnimationView animationView1, animationView2, animationView3;

    public ImageView imageAd1, imageAd2, imageAd3;


    public android.widget.ImageView img1;
    public android.widget.ImageView img2;
    public android.widget.ImageView img3;
    /**
     * Banner-ad frames. A frame is made visible only when its slot's ad type is "2" and hidden
     * when the type is "1".
     */
    public android.widget.FrameLayout TopAds;
    public android.widget.FrameLayout ButtomAds;
    public android.widget.LinearLayout codeSubmit;
    public android.widget.LinearLayout editLay;
    public android.widget.LinearLayout todayGiveawayLay;
    public android.widget.LinearLayout oneRs_code;
    public androidx.cardview.widget.CardView ad2LAdIma;
    public androidx.recyclerview.widget.RecyclerView givaRecycle;
    public android.widget.FrameLayout add2ImgLay;
    public android.widget.TextView countPoint;
    /**
     * These four links hold the last non-empty values from a status-"1" reply. They stay null
     * until such a reply arrives, and a later reply with an empty value keeps the earlier one.
     */
    public String telegramLink;
    public String youtubeLink;
    public String instaLink;
    public String help_video;
    public android.widget.EditText codeInput;
    
    public static final int DEFAULT_VALUE = 0;


    /**
     * Runs only after setContentView, because every findViewById here searches the inflated
     * activity_giveawy layout. An id missing from that layout leaves its field null, and the later
     * setOnClickListener on that field would throw.
     */
    private void init() {
        set = findViewById(R.id.set);
        urlControl = new UrlControl(this);

        editLay = findViewById(R.id.hintLay);
        adTop = findViewById(R.id.ad2Lay);
        utilsApp= new AppUtils();
        countPoint= findViewById(R.id.countPoint);
        adTop2=findViewById(R.id.ad2Lay_2);
        codeSubmit=findViewById(R.id.codeSubmit);
        oneRs_code=findViewById(R.id.oneRs_code);
        todayGiveawayLay=findViewById(R.id.todayGiveawayLay);
        LinearLayout shareImageLay=findViewById(R.id.shareImageLay);
        LinearLayout myrankLay=findViewById(R.id.myrankLay);
        adButton = findViewById(R.id.adLay);
        adFloating = findViewById(R.id.ad3Lay);
        animationView1 = findViewById(R.id.homeotmGtp);
        animationView2 = findViewById(R.id.homes2GTP);
        animationView3 = findViewById(R.id.homegftpGtp);
        imageAd1 = findViewById(R.id.ad2LAdIma_2);
        imageAd2 = findViewById(R.id.ad2LAdIma);
        imageAd3 = findViewById(R.id.ad3LAdIma);
        img1=findViewById(R.id.img1);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);
        TopAds=findViewById(R.id.TopAds);
        ButtomAds=findViewById(R.id.ButtomAds);
        codeInput= findViewById(R.id.Dailygiveawaycode);
        add2ImgLay= findViewById(R.id.add2ImgLay);
        ad2LAdIma= findViewById(R.id.ad2Card);
        givaRecycle= findViewById(R.id.givaRecycle);


        // Balance text example: a logged-in user with earning point "120" and task balance "30"
        // sees "120 + 30". A task balance of exactly "0" shows "120" alone, and a logged-out user
        // sees AppUtils.defaultPoints. matches is a whole-string regex test, so "00" counts as
        // non-zero.
        if (AppUtils.getUserDetails(this).isLogin()){
            if(!AppUtils.getTaskBalance(this).matches("0")){
                countPoint.setText(AppUtils.getEarningPoint(this)+" + "+AppUtils.getTaskBalance(this));
            }else {
                countPoint.setText(AppUtils.getEarningPoint(this));
            }
        }else {
            countPoint.setText(AppUtils.defaultPoints);
        }

        // Every GiveAwayClickListener here receives this activity and a different integer from 0
        // to 6, and that integer is the only argument that separates one view's listener from
        // another's.
        todayGiveawayLay.setOnClickListener(new GiveAwayClickListener(this, 0));
        // The ApiRequest instance is not kept, so any request work has to begin inside its
        // constructor.
        new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), 3);
        // The native ad in the card above the list loads right away and does not wait for the
        // server reply.
        utilsApp.loadNativeAd(this, add2ImgLay, ad2LAdIma);
        utilsApp.setAdFailUrl(this, "");

        editLay.setOnClickListener(new GiveAwayClickListener(this, 1));
       
        // SearchWatcher receives this activity and code 2 and reacts to edits in the giveaway-code
        // field.
        codeInput.addTextChangedListener(new SearchWatcher(this, 2));

        codeSubmit.setOnClickListener(new GiveAwayClickListener(this, 2));
        img1.setOnClickListener(new GiveAwayClickListener(this, 3));
        img2.setOnClickListener(new GiveAwayClickListener(this, 4));
        img3.setOnClickListener(new GiveAwayClickListener(this, 5));
        oneRs_code.setOnClickListener(new GiveAwayClickListener(this, 6));
        set.setOnClickListener(v -> onBackPressed());

    }


    /**
     * The order matters: the status bar colour is set, then the layout is inflated, and only then
     * can init find its views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.newDk));
        setContentView(R.layout.activity_giveawy);



        init();


    }

    /**
     * Builds a dialog with no title that only the okay button's listener can close, because back
     * presses and outside taps are disabled. A null context returns without doing anything. The
     * title is fixed and the body is the given message. The button listener receives this
     * activity, the given context and the dialog.
     */
    public final void showMessageDialog(Q_GiveAwayActivity context, String message) {
        if (context != null) {
            Dialog alertDialog = new Dialog(context, R.style.Theme_Dialog);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(R.layout.alert_dialog_two_button);

            Button dialogButton = alertDialog.findViewById(R.id.okay);
            TextView title = alertDialog.findViewById(R.id.title);
            title.setText("Example Rewards");
            TextView dialogText = alertDialog.findViewById(R.id.dialog_message);
            dialogText.setText(message);

            dialogButton.setOnClickListener(new m_2(this, context, alertDialog, 1));

            // Showing a dialog on an activity that is finishing throws a window-token error, so
            // the dialog is skipped in that case.
            if (!context.isFinishing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Branches on the reply status. Any exception, including a null status, is caught and the rest
     * is silently skipped. Updates made before the failing step stay in place. For example, if the
     * top ad throws, the bottom ad, the list and the floating ad are never processed.
     */
    public final void handleGiveawayResponse(ResponseModel jsonResponse) {

        try {
            if (jsonResponse.getStatus().equals("1")) {

                if (!AppUtils.isNullOrEmpty(jsonResponse.getTelegamUrl())) {
                    telegramLink = jsonResponse.getTelegamUrl();
                }
                // The task dialog appears only when the flag is present and exactly "0". A value
                // of "1" or a missing flag skips it.
                if (!AppUtils.isNullOrEmpty(jsonResponse.getIsTodayTaskCompleted()) && jsonResponse.getIsTodayTaskCompleted().matches("0")) {

                    showTaskDialog(jsonResponse);

                }
                // The token is saved only when the value is non-empty, so an empty value keeps the
                // token already stored.
                if (!AppUtils.isNullOrEmpty(jsonResponse.getUserToken())) {
                    AppUtils.saveUserToken(this, jsonResponse.getUserToken());
                }

                if (!AppUtils.isNullOrEmpty(jsonResponse.getYoutubeUrl())) {
                    youtubeLink = jsonResponse.getYoutubeUrl();
                }

                if (!AppUtils.isNullOrEmpty(jsonResponse.getInstagramUrl())) {
                    instaLink = jsonResponse.getInstagramUrl();
                }
                if (!AppUtils.isNullOrEmpty(jsonResponse.getHelpVideoUrl())) {
                    help_video = jsonResponse.getHelpVideoUrl();
                }

                // The points are saved first and then read back for display. The result replaces
                // init's "earning + task" text with the earning value alone.
                if (!AppUtils.isNullOrEmpty(jsonResponse.getEarningPoint())) {
                    AppUtils.saveEarningPoint(this, jsonResponse.getEarningPoint());
                    countPoint.setText(AppUtils.getEarningPoint(this));
                }




               
                // Ad type "1" hides the banner frame and draws a custom ad into adTop. Type "2"
                // shows the frame and loads a banner into it. Any other type, or a null type,
                // leaves the slot as it is.
                if(jsonResponse.getTopAds()!=null && jsonResponse.getTopAds().getType()!=null){
                    if (jsonResponse.getTopAds().getType().matches("1")){
                        TopAds.setVisibility(View.GONE);
                        utilsApp.showCustomAd(this, jsonResponse.getTopAds(), adTop,animationView1,imageAd2);
                    }
                    else if (jsonResponse.getTopAds().getType().matches("2")){
                        TopAds.setVisibility(View.VISIBLE);
                        utilsApp.loadBannerAd(this, TopAds);
                    }
                }

              
                if(jsonResponse.getButtomeAds()!=null && jsonResponse.getButtomeAds().getType()!=null){
                    if (jsonResponse.getButtomeAds().getType().matches("1")){
                        ButtomAds.setVisibility(View.GONE);
                        utilsApp.showCustomAd(this, jsonResponse.getButtomeAds(), adButton,animationView2,imageAd1);
                    }
                    else if (jsonResponse.getButtomeAds().getType().matches("2")){
                        ButtomAds.setVisibility(View.VISIBLE);
                        utilsApp.loadBannerAd(this, ButtomAds);
                    }
                }

               
                // A non-null list is shown even when it is empty, and null hides the view. A new
                // adapter is built on every reply, so the old rows are replaced rather than
                // appended.
                if(jsonResponse.getGiveawayCodeList()!=null){

                    givaRecycle.setVisibility(View.VISIBLE);


                    GiveAwayAdapter givaAdapter = new GiveAwayAdapter(this, jsonResponse.getGiveawayCodeList());
                    givaRecycle.setAdapter(givaAdapter);
                    givaRecycle.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));


                }
                else {
                    givaRecycle.setVisibility(View.GONE);
                }

                // The floating slot has no type check: it always gets a custom ad when the object
                // is present.
                if (jsonResponse.getFlotingAds() != null) {

                    utilsApp.showCustomAd(this, jsonResponse.getFlotingAds(), adFloating, animationView3,imageAd3);
                }



            } else if (jsonResponse.getStatus().equals("0")) {

                // Statuses "0" and "2" are handled the same way. Any status outside "0", "1", "2"
                // and "5" changes nothing.
                showMessageDialog(this, jsonResponse.getMessage());
            } else if (jsonResponse.getStatus().equals("2")) {

               showMessageDialog(this, jsonResponse.getMessage());
            } else if (jsonResponse.getStatus().equals("5")) {
                AppUtils.logout(this);
            }

        } catch (Exception p) {

        }


    }

    /**
     * Does nothing for null input. It loads a native ad into the dialog's frame and shows the task
     * note, hiding the text view when the note is null. It keeps the layout's default button label
     * when no label is sent. The close control gets an ActionClickListener2 with this activity,
     * the dialog, the model and code 1. Any exception is swallowed, so the dialog may fail to
     * appear without any sign.
     */
    public final void showTaskDialog(ResponseModel mainDataDTO) {

        if (mainDataDTO != null) {

            try {


                Dialog alertDialog = new Dialog(this, R.style.Theme_Dialog);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setContentView(R.layout.task_channel_dialog2);


                LinearLayout closeTaskLay = alertDialog.findViewById(R.id.closeTaskLay);
                TextView dialog_message = alertDialog.findViewById(R.id.dialog_message);
                CardView ad2Lay = alertDialog.findViewById(R.id.taskAdCard);
                TextView buttonTaskBtn = alertDialog.findViewById(R.id.buttonTaskBtn);
                FrameLayout img1 = alertDialog.findViewById(R.id.taskAdFrame);


                utilsApp.loadNativeAd(this, img1, ad2Lay);


                if (mainDataDTO.getTaskNote() != null) {
                    dialog_message.setVisibility(View.VISIBLE);
                    dialog_message.setText(mainDataDTO.getTaskNote());
                } else {
                    dialog_message.setVisibility(View.GONE);
                }

                if (mainDataDTO.getTaskButton() != null) {
                    buttonTaskBtn.setText(mainDataDTO.getTaskButton());
                }


                closeTaskLay.setOnClickListener(new ActionClickListener2(this, alertDialog, mainDataDTO, 1));

                // The dialog is shown only while the activity is alive.
                if (!isFinishing() && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } catch (Exception v) {

            }
        }


    }


    /**
     * Static, so it takes the activity explicitly. Unlike the other dialogs, this one closes on
     * back presses and outside taps. A null or empty message keeps the layout's default text. It
     * has no try/catch, so exceptions reach the caller; in handleCodeResponse the caller's catch
     * absorbs them.
     */
    public static void showUpdateDialog(Q_GiveAwayActivity activity, String message, String screenNo) {

        Dialog alertDialog = new Dialog(activity, R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setContentView(R.layout.alert_updatedialog);


        TextView dialog_message = alertDialog.findViewById(R.id.update_message);

        if (message != null && !message.isEmpty()) {
            dialog_message.setText(message);

        }
        LinearLayout closeTaskLay = alertDialog.findViewById(R.id.updateCloseLay);


        closeTaskLay.setOnClickListener(new CategoryDialogClickListener(alertDialog, screenNo, activity));

        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Plays the cheers sound, then builds a non-cancelable dialog that shows the point string
     * unchanged next to a native ad. MediaPlayer.create returns null when it cannot prepare the
     * sound. The call to start would then throw, the catch would swallow it, and no dialog would
     * appear.
     */
    public final void showRewardDialog(String point) {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.cheers);
            mp.start();
            // Releasing on completion frees the native player once the sound ends. Closing the
            // dialog does not stop playback.
            mp.setOnCompletionListener(MediaPlayer::release);

            Dialog alertDialog = new Dialog(this, R.style.Theme_Dialog);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(R.layout.alert_rewarded_dialog);

            RelativeLayout closeCo = alertDialog.findViewById(R.id.closeCo);
            TextView pointText = alertDialog.findViewById(R.id.dialog_message);
            CardView ad2Lay = alertDialog.findViewById(R.id.rewardAdCard);
            FrameLayout img1 = alertDialog.findViewById(R.id.rewardAdFrame);

            pointText.setText(point);

            utilsApp.loadNativeAd(this, img1, ad2Lay);


            // The close control's listener receives this activity, the dialog and code 3.
            closeCo.setOnClickListener(new o0_2(this, alertDialog, 3));

            if (!isFinishing()) {
                alertDialog.show();
            }


        } catch (Exception v) {
        }
    }

    /**
     * Status "1" saves any non-empty token and any non-null earning value, then shows the reward
     * dialog. Statuses "0" and "2" open the update dialog with the reply's screen number, not the
     * plain message dialog used for giveaway replies. Status "5" logs out. Exceptions are
     * swallowed.
     */
    public final void handleCodeResponse(ResponseModel dataModal) {

        try {
            if (dataModal.getStatus().equals("1")) {

                if (!AppUtils.isNullOrEmpty(dataModal.getUserToken())) {
                    AppUtils.saveUserToken(this, dataModal.getUserToken());
                }
                if (dataModal.getStatus().equals("1")) {

                    // Only null is checked here, so an empty string is saved as the earning value.
                    if (dataModal.getEarningPoint() != null) {
                        AppUtils.saveEarningPoint(this, dataModal.getEarningPoint());
                    }

                    // The dialog shows the coupon points from this reply, not the new total, and
                    // countPoint is not updated on this path.
                    showRewardDialog(dataModal.getCouponPoints());
                } else if (dataModal.getStatus().equals("0") || dataModal.getStatus().equals("2")) {

                    AppUtils.showMessage(this, "Daily Giveaway", dataModal.getMessage());
                }


            } else if (dataModal.getStatus().equals("0")) {

                showUpdateDialog(this, dataModal.getMessage(), dataModal.getScreenNo());
            } else if (dataModal.getStatus().equals("2")) {

                showUpdateDialog(this, dataModal.getMessage(), dataModal.getScreenNo());
            } else if (dataModal.getStatus().equals("5")) {
                AppUtils.logout(this);
            }

        } catch (Exception p) {

        }

    }

  
}
