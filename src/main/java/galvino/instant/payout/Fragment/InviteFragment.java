/*
 * Drives a refer-and-earn screen. onCreateView inflates fragment_invite, caches its views in
 * public fields and branches on login state. A logged-in user gets the rewards area and an
 * ApiRequest; a guest gets the prompt layout and a native ad. bindResponse then fills those cached
 * views from a ResponseModel: it saves the token, points and referral code to shared preferences,
 * shows the FAQ list, banners and ad slots, and wires click listeners. bindResponse reads the view
 * fields, so onCreateView must run first, and it keeps the last model in the static response
 * field, shared by every instance.
 */
package galvino.instant.payout.Fragment;

import app.refer.listeners.ReferShareClickListener;
import app.refer.listeners.ImageLoadListener;
import app.refer.listeners.InviteClickListener;
import app.api.ApiRequest;
import adapters.CategoryInfoAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.carouselview.CarouselView;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class InviteFragment extends Fragment {
    public RelativeLayout bottomAdLayout;
    public LottieAnimationView bottomAdanimationView;
    public ImageView bottomAdimageView;
    public LottieAnimationView bottomBannerAnimation;
    public ProgressBar bottomBannerProgressBar;
    public RelativeLayout bottomBannerRelative;
    public ImageView bottomBannerimageView;
    public FrameLayout bottomFrame;
    public LinearLayout clickOption0;
    public LinearLayout clickOption1;
    public RelativeLayout clickOption5;
    public LinearLayout clickOption6;
    public RecyclerView faqList;
    public RelativeLayout flotingAds;
    public LottieAnimationView flotingAdsanimationView;
    public ImageView flotingAdsimageView;
    public RelativeLayout howToWorkMain;
    public LinearLayout linearLayout0;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public LinearLayout linearLayoutPrompt;
    public LinearLayout linearLayout_error_retry;
    public RelativeLayout mainRelativeLayout;
    public LinearLayout mainlinear;
    public TextView mRefferPoints;
    public TextView mRefferTopText;
    public TextView noFaqFound;
    public LinearLayout rewardsZone;
    public TextView salesPrice;
    public LinearLayout share;
    public RelativeLayout topAdLayout;
    public LottieAnimationView topAdanimationView;
    public ImageView topAdimageView;
    public FrameLayout topFrame;
    public RelativeLayout topLott;
    public ProgressBar topLottUrlProgressBar;
    public LottieAnimationView topLottanimationView;
    public ImageView topLottimageView;
    public UrlControl urlControl;
    public AppUtils utils;
    /** Shown to a guest who taps share: the control's login/ad dialog. */
    public android.app.Dialog loginAlert;
    /** The activity's points panel, shown and hidden by InviteClickListener as by ReferEarnClickListener. */
    public View pointsLayout;
    /**
     * Static, so the model most recently bound by any instance stays reachable after that fragment
     * is gone; null until bindResponse first runs.
     */
    public static ResponseModel response = null;

    /**
     * Every step sits in one try whose catch ignores any Exception, so a failure ends binding at
     * that step and keeps whatever the earlier steps already did. Such a failure could be a null
     * view field or a null Q_ReferAndEarnPointActivity.instance.
     */
    public final void bindResponse(final ResponseModel responseModel) {
        try {
            // Throughout this class, setVisibility(View.VISIBLE) is View.VISIBLE and setVisibility(View.GONE) is
            // View.GONE.
            this.linearLayout0.setVisibility(View.VISIBLE);
            // Stored first; from here on response and responseModel are the same object, and later
            // steps read either one.
            response = responseModel;
            // The token and the earning points are saved only when isNullOrEmpty returns false, so
            // an absent value leaves what was stored earlier untouched.
            if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
                AppUtils.saveUserToken(getActivity(), response.getUserToken());
            }
            this.mainRelativeLayout.setVisibility(View.VISIBLE);
            this.mainlinear.setVisibility(View.VISIBLE);
            if (!AppUtils.isNullOrEmpty(response.getEarningPoint())) {
                AppUtils.saveEarningPoint(getActivity(), response.getEarningPoint());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getReferralCode())) {
                Context context = getActivity();
                String referralCode = responseModel.getReferralCode();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the read just below already sees the new code.
                SharedPreferences.Editor editor = context.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("referral_code", referralCode);
                editor.apply();
            }
            // The label is read back from preferences rather than from the model, so a response
            // without a code shows the code saved earlier, or an empty string if none was ever
            // saved.
            this.salesPrice.setText(getActivity().getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("referral_code", ""));
            if (responseModel.getMiniAds() != null) {
                this.urlControl.showCategoryDialog(getActivity(), responseModel.getMiniAds());
            }
            // A non-empty list shows the FAQ section; a null or empty one shows the no-FAQ text
            // instead. Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            if (response.getHowtowork() != null && response.getHowtowork().size() > 0) {
                this.noFaqFound.setVisibility(View.GONE);
                this.howToWorkMain.setVisibility(View.VISIBLE);
                CategoryInfoAdapter categoryInfoAdapter = new CategoryInfoAdapter(getActivity(), response.getHowtowork());
                this.faqList.setAdapter(categoryInfoAdapter);
                this.faqList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            } else {
                this.noFaqFound.setVisibility(View.VISIBLE);
                this.howToWorkMain.setVisibility(View.GONE);
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getRefferTopText())) {
                this.mRefferTopText.setText(responseModel.getRefferTopText());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getRefferPoints())) {
                this.mRefferPoints.setText(responseModel.getRefferPoints());
            }
            // A null bottom banner hides its container; otherwise the spinner is shown first and
            // the URL picks the renderer.
            if (responseModel.getBottomBanner() != null) {
                this.bottomBannerRelative.setVisibility(View.VISIBLE);
                this.bottomBannerProgressBar.setVisibility(View.VISIBLE);
                // A URL containing .json plays as a Lottie animation that repeats without end, and
                // the spinner is hidden at once. Any other URL loads as an image through Glide
                // with ImageLoadListener code 0, leaving the spinner visible at this point.
                if (responseModel.getBottomBanner().contains(".json")) {
                    this.bottomBannerimageView.setVisibility(View.GONE);
                    this.bottomBannerAnimation.setVisibility(View.VISIBLE);
                    this.bottomBannerAnimation.setAnimationFromUrl(responseModel.getBottomBanner());
                    this.bottomBannerAnimation.setRepeatCount(LottieDrawable.INFINITE);
                    this.bottomBannerProgressBar.setVisibility(View.GONE);
                    this.bottomBannerAnimation.playAnimation();
                } else {
                    this.bottomBannerimageView.setVisibility(View.VISIBLE);
                    this.bottomBannerAnimation.setVisibility(View.GONE);
                    FragmentActivity activity = getActivity();
                    Glide.with(activity).load(responseModel.getBottomBanner()).listener(new ImageLoadListener(this, 0)).into(this.bottomBannerimageView);
                }
            } else {
                this.bottomBannerRelative.setVisibility(View.GONE);
            }
            // Both banner click listeners are set even when their banner is hidden, with codes 3
            // and 4.
            this.bottomBannerRelative.setOnClickListener(new ReferShareClickListener(this, responseModel, 3));
            this.topLott.setOnClickListener(new ReferShareClickListener(this, responseModel, 4));
            if (responseModel.getTopReferBanner() != null) {
                this.topLott.setVisibility(View.VISIBLE);
                this.topLottUrlProgressBar.setVisibility(View.VISIBLE);
                // Same .json rule as the bottom banner; the image path uses ImageLoadListener code
                // 1.
                if (responseModel.getTopReferBanner().contains(".json")) {
                    this.topLottimageView.setVisibility(View.GONE);
                    this.topLottanimationView.setVisibility(View.VISIBLE);
                    this.topLottanimationView.setAnimationFromUrl(responseModel.getTopReferBanner());
                    this.topLottanimationView.setRepeatCount(LottieDrawable.INFINITE);
                    this.topLottUrlProgressBar.setVisibility(View.GONE);
                    this.topLottanimationView.playAnimation();
                } else {
                    this.topLottimageView.setVisibility(View.VISIBLE);
                    this.topLottanimationView.setVisibility(View.GONE);
                    FragmentActivity activity = getActivity();
                    Glide.with(activity).load(responseModel.getTopReferBanner()).listener(new ImageLoadListener(this, 1)).into(this.topLottimageView);
                }
            } else {
                this.topLott.setVisibility(View.GONE);
            }
            if (!AppUtils.isNullOrEmpty(response.getTotalRefferal())) {
                // Reads the static activity instance directly. Example: a total of "5" makes the
                // title "MY REFERRALS (5) " with a trailing space, stored in earningsTitle and
                // shown on the overview tab.
                Q_ReferAndEarnPointActivity activity = Q_ReferAndEarnPointActivity.instance;
                String totalRefferal = response.getTotalRefferal();
                String title = activity.earningsTitle = "MY REFERRALS (" + totalRefferal + ") ";
                activity.overviewTabTitle.setText(title);
            }
            // String.matches needs the whole type to fit the pattern, so only exactly "1" acts
            // (custom ad, native frame hidden) or exactly "2" (native frame shown and filled). Any
            // other type leaves both slots as they were.
            if (response.getTopAds() != null && response.getTopAds().getType() != null) {
                if (response.getTopAds().getType().matches("1")) {
                    this.topFrame.setVisibility(View.GONE);
                    this.utils.showCustomAd(getActivity(), response.getTopAds(), this.topAdLayout, this.topAdanimationView, this.topAdimageView);
                } else if (response.getTopAds().getType().matches("2")) {
                    this.topFrame.setVisibility(View.VISIBLE);
                    this.utils.loadNativeAd(getActivity(), this.topFrame, null);
                }
            }
            if (response.getButtomeAds() != null && response.getButtomeAds().getType() != null) {
                if (response.getButtomeAds().getType().matches("1")) {
                    this.bottomFrame.setVisibility(View.GONE);
                    this.utils.showCustomAd(getActivity(), response.getButtomeAds(), this.bottomAdLayout, this.bottomAdanimationView, this.bottomAdimageView);
                } else if (response.getButtomeAds().getType().matches("2")) {
                    this.bottomFrame.setVisibility(View.VISIBLE);
                    this.utils.loadNativeAd(getActivity(), this.bottomFrame, null);
                    // Only the bottom native-ad branch passes the response's ad-fail URL to
                    // AppUtils.
                    this.utils.setAdFailUrl(getActivity(), response.getAdFailUrl());
                }
            }
            // The floating ad has no type check; any non-null value goes to showCustomAd.
            if (response.getFlotingAds() != null) {
                this.utils.showCustomAd(getActivity(), response.getFlotingAds(), this.flotingAds, this.flotingAdsanimationView, this.flotingAdsimageView);
            }
            // Each listener gets the fragment, the model and a number. clickOption6 passes 1 and
            // clickOption1 passes 2, so the number does not follow the view name.
            this.clickOption5.setOnClickListener(new ReferShareClickListener(this, responseModel, 5));
            this.share.setOnClickListener(new ReferShareClickListener(this, responseModel, 6));
            this.clickOption0.setOnClickListener(new ReferShareClickListener(this, responseModel, 0));
            this.clickOption6.setOnClickListener(new ReferShareClickListener(this, responseModel, 1));
            this.clickOption1.setOnClickListener(new ReferShareClickListener(this, responseModel, 2));
        } catch (Exception ignored) {
        }
    }

    /**
     * Any Throwable from inflation or the lookups is rethrown unchanged through sneakyThrow, so
     * checked exceptions escape without wrapping.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = layoutInflater.inflate(R.layout.fragment_invite, viewGroup, false);
            this.linearLayout2 = view.findViewById(R.id.retry_layout);
            this.linearLayoutPrompt = view.findViewById(R.id.linear_layout_prompt);
            this.linearLayout_error_retry = view.findViewById(R.id.linear_layout_error_retry);
            RelativeLayout promotionalAdsLayout = view.findViewById(R.id.promotional_ads_layout);
            this.mainRelativeLayout = view.findViewById(R.id.main_relative_layout);
            LinearLayout noInternet = view.findViewById(R.id.bottom_linear_layout);
            this.linearLayout0 = view.findViewById(R.id.linear_layout0);
            this.linearLayout1 = view.findViewById(R.id.linear_layout1);
            this.urlControl = new UrlControl(getActivity());
            // Takes whatever UrlControl.adDialog holds right after construction; a later
            // reassignment of that field is not seen here.
            this.loginAlert = this.urlControl.adDialog;
            // Looked up in the host activity's layout, not in the inflated view; findViewById
            // returns null when the activity has no such id.
            this.pointsLayout = getActivity().findViewById(galvino.instant.payout.R.id.pointsLayout);
            this.utils = new AppUtils();
            this.topFrame = view.findViewById(R.id.top_frame);
            this.topAdLayout = view.findViewById(R.id.top_ad_relative);
            this.bottomAdLayout = view.findViewById(R.id.bottom_ad_relative);
            this.bottomAdanimationView = view.findViewById(R.id.bottom_ad_animation_view);
            this.topAdanimationView = view.findViewById(R.id.top_ad_lottie);
            this.bottomFrame = view.findViewById(R.id.bottom_frame);
            this.bottomAdimageView = view.findViewById(R.id.bottom_ad_image_view);
            this.topAdimageView = view.findViewById(R.id.top_ad_image_view);
            this.flotingAdsimageView = view.findViewById(R.id.floating_ads_image_view);
            this.flotingAds = view.findViewById(R.id.floating_ads_layout);
            this.flotingAdsanimationView = view.findViewById(R.id.floating_ads_animation_view);
            this.bottomBannerimageView = view.findViewById(R.id.bottom_banner_image_view);
            this.mainlinear = view.findViewById(R.id.main_linear);
            this.mRefferTopText = view.findViewById(R.id.refer_top_text);
            this.mRefferPoints = view.findViewById(R.id.refer_points);
            this.howToWorkMain = view.findViewById(R.id.how_to_work_main);
            TextView heading = view.findViewById(R.id.invite_heading);
            this.bottomBannerProgressBar = view.findViewById(R.id.bottom_banner_progress);
            this.topLottUrlProgressBar = view.findViewById(R.id.top_lott_url_progress);
            this.bottomBannerAnimation = view.findViewById(R.id.bottom_banner_animation);
            RelativeLayout bannerLayout = view.findViewById(R.id.invite_banner_layout);
            CardView card3 = view.findViewById(R.id.invite_card3);
            this.bottomBannerRelative = view.findViewById(R.id.bottom_banner_relative);
            this.topLott = view.findViewById(R.id.top_lott_layout);
            this.topLottimageView = view.findViewById(R.id.top_lott_image_view);
            this.share = view.findViewById(R.id.invite_share);
            this.clickOption0 = view.findViewById(R.id.click_option0);
            this.clickOption6 = view.findViewById(R.id.click_option6);
            this.clickOption1 = view.findViewById(R.id.click_option1);
            this.faqList = view.findViewById(R.id.faq_list);
            this.salesPrice = view.findViewById(R.id.sales_price);
            this.clickOption5 = view.findViewById(R.id.click_option5);
            this.noFaqFound = view.findViewById(R.id.no_faq_found);
            TextView ytText = view.findViewById(R.id.yt_text);
            LinearLayout layoutError = view.findViewById(R.id.layout_error);
            this.rewardsZone = view.findViewById(R.id.content_layout);
            this.topLottanimationView = view.findViewById(R.id.top_lott_animation_view);
            LinearLayout layoutProgress = view.findViewById(R.id.layout_progress);
            LinearLayout web = view.findViewById(R.id.invite_web);
            CarouselView carouselView = view.findViewById(R.id.invite_carousel_view);
            RelativeLayout adLayout = view.findViewById(R.id.item_click_area);
            // A logged-in user sees the rewards zone and triggers an ApiRequest with the user id
            // and code 24, whose object is not kept. A guest has the main content hidden, the
            // prompt shown and a native ad loaded into invite_ad_frame.
            if (AppUtils.getUserDetails(getActivity()).isLogin()) {
                this.linearLayoutPrompt.setVisibility(View.GONE);
                this.rewardsZone.setVisibility(View.VISIBLE);
                new ApiRequest(getActivity(), AppUtils.getUserDetails(getActivity()).getUserId(), 24);
            } else {
                this.mainRelativeLayout.setVisibility(View.GONE);
                this.mainlinear.setVisibility(View.GONE);
                this.linearLayoutPrompt.setVisibility(View.VISIBLE);
                this.rewardsZone.setVisibility(View.GONE);
                this.linearLayout0.setVisibility(View.VISIBLE);
                CardView cardView = view.findViewById(R.id.invite_ad_card);
                FrameLayout adFrame = view.findViewById(R.id.invite_ad_frame);
                this.utils.loadNativeAd(getActivity(), adFrame, cardView);
            }
            // These three click listeners are set for guests and logged-in users alike, with codes
            // 0, 1 and 2.
            this.linearLayout1.setOnClickListener(new InviteClickListener(this, 0));
            this.linearLayout_error_retry.setOnClickListener(new InviteClickListener(this, 1));
            this.linearLayout2.setOnClickListener(new InviteClickListener(this, 2));
            return view;
        } catch (Throwable th) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
