/*
 * Hosts a two-tab refer-and-earn screen and shares the referral invite with other apps. onCreate
 * publishes itself in the static instance and builds a TabPagerAdapter with an InviteFragment and
 * a ReferHistoryFragment. It also fills the points line, wires four layouts to
 * ReferEarnClickListener, and styles both tabs in setupTab1. shareInvite checks the storage or
 * media-image permission before an image share and otherwise goes straight to shareContent.
 * shareContent shares a cached image file through a FileProvider URI, hands an uncached one to
 * ShareImageTask, or sends plain text. When permission is granted later,
 * onRequestPermissionsResult retries with the static InviteFragment.response, not the response
 * that was passed to shareInvite.
 */
package galvino.instant.payout.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.navigation.b_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.handlers.ReferEarnClickListener;
import app.handlers.TabColorListener;
import app.handlers.TabPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;

import app.api.ShareImageTask;

import java.io.File;
import java.util.List;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabView;

import galvino.instant.payout.Fragment.InviteFragment;
import galvino.instant.payout.Fragment.ReferHistoryFragment;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.carouselview.CarouselView;
import galvino.instant.payout.util.model.ResponseModel;

public class Q_ReferAndEarnPointActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public InviteFragment inviteFragment;
    public ReferHistoryFragment referHistoryFragment;
    public ImageView backButton;
    public LinearLayout historyLayout,withdrawLayout,inviteLayout,earningsLayout,pointsRow,pointsLayout;
    public TextView pointsText;
    public UrlControl urlControl;
    public WebView webView;
    public FrameLayout topAdContainer,bottomAdContainer;
    public AppUtils appUtils;
    public TextView overviewTabTitle;
    /**
     * Assigned in onCreate and cleared in onDestroy, so it refers to the most recently created
     * instance that is still alive.
     */
    public static Q_ReferAndEarnPointActivity instance;
    /**
     * Custom view of the second tab, kept in a field together with overviewTabTitle, whose text is
     * earningsTitle despite the field names.
     */
    public View overviewTabView;
    /**
     * Title of the second tab, used both as the pager title and as the text of that tab's custom
     * view.
     */
    public String earningsTitle = "My Earnings";
    /**
     * Target app for the next share. An empty or blank value leaves the chooser open to every
     * matching app. shareInvite overwrites it on each call, and the permission retry reuses
     * whatever value it last held.
     */
    public String sharePackage = "";

    /**
     * A null or empty share image goes straight to a text share. Devices up to API 32 (S_V2) need
     * WRITE_EXTERNAL_STORAGE and later ones need READ_MEDIA_IMAGES. If that permission is missing,
     * it is requested with code 74 and nothing is shared until the result arrives.
     */
    public final void shareInvite(ResponseModel response,String pckgName) {
        sharePackage = pckgName;
        if(response.getShareImage() != null && !response.getShareImage().isEmpty())
        {
            if (Build.VERSION.SDK_INT <=  Build.VERSION_CODES.S_V2) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 74);}
                else {
                    shareContent(Q_ReferAndEarnPointActivity.this, response.getShareImage(), response.getShareMessage());
                }
            } else {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 74);}
                else {
                    shareContent(Q_ReferAndEarnPointActivity.this, response.getShareImage(), response.getShareMessage());
                }
            }
        } else {
            shareContent(Q_ReferAndEarnPointActivity.this,"",  response.getShareMessage());
        }

    }

    /**
     * srcImg must be non-null because it is trimmed first; callers here pass "" for the text-only
     * case. An image is looked up in the public Pictures directory, which is created if absent,
     * under the last path segment of srcImg.
     */
    public final void shareContent(Activity activity, String srcImg, String message) {
        File direct;
        String[] arrOfStr;
        String finalPath;
        if (srcImg.trim().length() > 0) {
            direct = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator)));
            if (!direct.exists()) {
                direct.mkdirs();
            }
            arrOfStr = srcImg.trim().split("/");
            String tempExtension = "";
            // The extension runs from the last dot of the final segment. For example,
            // "img/banner.jpg" gives ".jpg", so the file is Pictures/banner.jpg. "img/promo.webp"
            // gives ".webp", which is not among the three accepted, so the file becomes
            // promo.webp.png. "img/promo" has no dot, so it becomes promo.png.
            if (arrOfStr[arrOfStr.length - 1].contains(".")) {
                tempExtension = arrOfStr[arrOfStr.length - 1].substring(arrOfStr[arrOfStr.length - 1].lastIndexOf("."));
            }
            // Names without a known image extension get ".png" appended
            finalPath = "";
            if (!tempExtension.equals(".png") && !tempExtension.equals(".jpg") && !tempExtension.equals(".gif")) {
                finalPath = finalPath + ".png";
            }
            File file = new File(direct, arrOfStr[arrOfStr.length - 1] + finalPath);
            // A file already on disk is shared directly. Otherwise, if the network is available,
            // ShareImageTask is started with the file, source, target package and message; with no
            // network nothing happens.
            if (file.exists()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The FileProvider authority is the app's package name. If no provider with
                    // that authority covers the Pictures path, getUriForFile throws, and the catch
                    // below prints it.
                    Uri fileUri = FileProvider.getUriForFile(activity,activity.getPackageName(), file);
                    intent.setType("image/*");
                    // The gif check looks at the whole source string, not the derived extension,
                    // so ".gif" anywhere in it selects image/gif.
                    if (srcImg.contains(".gif")) {
                        intent.setType("image/gif");
                    } else {
                        intent.setType("image/*");
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cashly");
                    if(sharePackage.trim().length() > 0)
                    {
                        intent.setPackage(sharePackage);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // Every activity that can take this intent is granted read and write access to
                    // the URI, on top of the read flag on the intent itself. When sharePackage is
                    // set, only that app's activities match.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivitySafely(activity, Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if(AppUtils.isNetworkAvailable(activity))
                {
                    new ShareImageTask(activity, file, srcImg,sharePackage,message).execute();
                }
            }
        } else {
                // Text-only share: blank subject, the message as EXTRA_TEXT, limited to
                // sharePackage when one is set.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    if(sharePackage.trim().length() > 0)
                    {
                        intent.setPackage(sharePackage);
                    }
                    startActivitySafely(activity, Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 74 is handled. A grant reruns the share from InviteFragment.response, choosing
        // image or text the same way shareInvite does; a null response shares nothing. A denial,
        // or the empty result array Android gives for an interrupted request, shows the permission
        // dialog.
        switch (requestCode) {
            case 74: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(InviteFragment.response != null)
                    {
                        if(InviteFragment.response.getShareImage() != null && !InviteFragment.response.getShareImage().isEmpty())
                        {
                            shareContent(Q_ReferAndEarnPointActivity.this, InviteFragment.response.getShareImage(), InviteFragment.response.getShareMessage());
                        } else {
                            shareContent(Q_ReferAndEarnPointActivity.this,"", InviteFragment.response.getShareMessage());
                        }
                    }
                }
                else {
                    AppUtils.showPermissionDialog(Q_ReferAndEarnPointActivity.this);
                }
            }
        }
    }

    /**
     * Writes a fixed line through Logger, then starts the intent; a null intent is skipped.
     */
    public static void startActivitySafely(Activity activity,Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent != null)
            activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(
                ContextCompat.getColor(
                        getApplicationContext(),
                        R.color.red));
        setContentView(R.layout.q_activity_refer_earn_point);
        instance = this;
        inviteFragment =  new InviteFragment();
        referHistoryFragment = new ReferHistoryFragment();
        backButton = findViewById(R.id.backButton);
        webView = findViewById(R.id.webView);
        earningsLayout = findViewById(R.id.earningsLayout);
        pointsLayout = findViewById(R.id.pointsLayout);
        inviteLayout = findViewById(R.id.inviteLayout);
        withdrawLayout = findViewById(R.id.withdrawLayout);
        LinearLayout sharePanel = findViewById(R.id.sharePanel);
        historyLayout = findViewById(R.id.historyLayout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        LinearLayout parentLay = findViewById(R.id.parentLay);
        urlControl = new UrlControl(this);
        appUtils = new AppUtils();
        RelativeLayout topAdLayout = findViewById(R.id.topAdLayout);
        RelativeLayout sideAdLayout = findViewById(R.id.sideAdLayout);
        pointsRow = findViewById(R.id.pointsRow);
        RelativeLayout bottomAdLayout = findViewById(R.id.buttomAdLayout);
        RelativeLayout floatingAdLayout = findViewById(R.id.floatingAdLayout);
        TextView withdrawBalanceTxt = findViewById(R.id.withdrawBalance);
        TextView cashoutTxt = findViewById(R.id.cashoutTxt);
        RelativeLayout cashoutLay = findViewById(R.id.cashoutLay);
        TextView title = findViewById(R.id.title);
        ProgressBar inviteProgressBar = findViewById(R.id.inviteProgressBar);
        ProgressBar cashoutProgressBar = findViewById(R.id.cashoutProgressBar);
        LottieAnimationView topAdAnimation = findViewById(R.id.topAdAnimation);
        LottieAnimationView bottomAdAnimation = findViewById(R.id.buttomAdAnimation);
        LottieAnimationView floatingAdAnimation = findViewById(R.id.floatingAdAnimation);
        LottieAnimationView cashoutImage = findViewById(R.id.cashoutImage);
        ImageView bottomAdImage = findViewById(R.id.buttomAdImage);
        ImageView menuIcon = findViewById(R.id.menuIcon);
        LinearLayout layImb = findViewById(R.id.layImb);
        CardView topCardPanel = findViewById(R.id.topCardPanel);
        RelativeLayout sharePanelTwo = findViewById(R.id.sharePanelTwo);
        RelativeLayout inviteCard = findViewById(R.id.inviteCard);
        ImageView topAdImage = findViewById(R.id.topAdImage);
        ImageView floatingAdImage = findViewById(R.id.floatingAdImage);
        topAdContainer = findViewById(R.id.topAdContainer);
        bottomAdContainer = findViewById(R.id.bottomAdContainer);
        ImageView shareNow = findViewById(R.id.shareNow);
        ImageView copyLink = findViewById(R.id.copyLink);
        ImageView facebookShare = findViewById(R.id.facebookShare);
        ImageView twitterShare = findViewById(R.id.twitterShare);
        ImageView whatsAppShare = findViewById(R.id.whatsAppShare);
        LottieAnimationView shareImage = findViewById(R.id.shareImage);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewInvite);
        TextView disclaimerView = findViewById(R.id.disclaimerView);
        RelativeLayout earnCardBottom = findViewById(R.id.earnCardBottom);
        TextView historyTitle = findViewById(R.id.historyTitle);
        pointsText = findViewById(R.id.pointsText);
        TextView currencyTxt = findViewById(R.id.currencyTxt);
        LinearLayout layWebView = findViewById(R.id.layWebView);
        LinearLayout inviteLay = findViewById(R.id.inviteLay);
        LottieAnimationView historyImage = findViewById(R.id.historyImage);
        LinearLayout historyLay = findViewById(R.id.historyLay);
        LinearLayout invitePointsLay = findViewById(R.id.invitePointsLay);
        CarouselView carouselView = findViewById(R.id.carouselView);
        RelativeLayout sliderCard = findViewById(R.id.sliderCard);
        // fragments and titles are parallel lists: index 0 holds InviteFragment with "Overview",
        // and index 1 holds ReferHistoryFragment with earningsTitle. setupWithViewPager then
        // creates one tab per page.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        tabPagerAdapter.fragments.add(inviteFragment);
        tabPagerAdapter.titles.add("Overview");
        tabPagerAdapter.fragments.add(referHistoryFragment);
        tabPagerAdapter.titles.add(earningsTitle);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Each of the four layouts gets its own ReferEarnClickListener index: invite 0, history 1,
        // withdraw 2, earnings 3.
        inviteLayout.setOnClickListener(new ReferEarnClickListener(this,0));
        if(AppUtils.getUserDetails(this).isLogin()) {
            // matches needs the whole string to equal "0". A balance of "30" with 120 earning
            // points shows "120 + 30", while "0" shows just "120". Logged-out users see
            // AppUtils.defaultPoints.
            if (!AppUtils.getTaskBalance(this).matches("0")) {
                pointsText.setText(AppUtils.getEarningPoint(this) + " + " + AppUtils.getTaskBalance(this));
            } else {
                pointsText.setText(AppUtils.getEarningPoint(Q_ReferAndEarnPointActivity.this));
            }
        }
        else {
            pointsText.setText(AppUtils.defaultPoints);
        }
        historyLayout.setOnClickListener(new ReferEarnClickListener(this,1));
        withdrawLayout.setOnClickListener(new ReferEarnClickListener(this,2));
        earningsLayout.setOnClickListener(new ReferEarnClickListener(this,3));



        // Must run after setupWithViewPager, because it styles the tabs at indexes 0 and 1 that
        // the pager created.
        setupTab1();

        backButton.setOnClickListener(new b_2(this, 18));
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so destroying an older instance does not erase
        // a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void setupTab1() {
        // Tab 0 starts in the selected look: a red "Overview" title on the q_overview_select
        // background.
        View customView = LayoutInflater.from(this).inflate(R.layout.q_custom_tab_layout, null);
        TextView itemTitle = customView.findViewById(R.id.tab_title);
        LinearLayout tabLayoutLay = customView.findViewById(R.id.tab_layout);

        itemTitle.setText("Overview");
        itemTitle.setTextColor(getColor(R.color.red));
        tabLayoutLay.setBackground(getResources().getDrawable(R.drawable.q_overview_select));

        // getTabAt returns null when there are fewer tabs, so this depends on both pages added in
        // onCreate.
        Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(customView);

        TabView tabView = tab.view;
        if (tabView != null) {
            tabView.requestLayout(); // setCustomView has already updated the tab view
        }



        // Tab 1 starts unselected: white earningsTitle text with no background.
        overviewTabView = LayoutInflater.from(this).inflate(R.layout.q_custom_tab_layout, null);
        overviewTabTitle = overviewTabView.findViewById(R.id.tab_title);
        LinearLayout overviewTabLay = overviewTabView.findViewById(R.id.tab_layout);
        overviewTabTitle.setTextColor(getColor(R.color.white));
        overviewTabTitle.setText(earningsTitle);
        overviewTabLay.setBackground(null);
        Tab tabLay = tabLayout.getTabAt(1);
        tabLay.setCustomView(overviewTabView);

        TabView tabViewNew = tabLay.view;
        if (tabViewNew != null) {
            tabViewNew.requestLayout(); // setCustomView has already updated the tab view
        }

        // TabColorListener gets the first tab's title and layout plus the second tab's layout; the
        // second title is reachable through overviewTabTitle. setOnTabSelectedListener replaces
        // any listener set earlier through this same method.
        tabLayout.setOnTabSelectedListener(new TabColorListener(this, itemTitle, tabLayoutLay, overviewTabLay));
    }
}
