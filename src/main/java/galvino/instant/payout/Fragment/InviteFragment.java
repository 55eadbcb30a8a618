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
import com.bumptech.glide.Glide;

import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.carouselview.CarouselView;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

/**
 * Referral screen. Logged-in users see data from a server response; guests see a login prompt and
 * a native ad.
 */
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
     * Static, so the last bound response outlives any one fragment instance and its views.
     */
    public static ResponseModel response = null;

    /**
     * Fills the screen from a server response. An exception at any step ends the rest of the
     * binding without reporting it.
     */
    public final void bindResponse(final ResponseModel responseModel) {
        try {
            // Throughout this class, setVisibility(0) is View.VISIBLE and setVisibility(8) is
            // View.GONE.
            this.linearLayout0.setVisibility(0);
            response = responseModel;
            if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
                AppUtils.saveUserToken(getActivity(), response.getUserToken());
            }
            this.mainRelativeLayout.setVisibility(0);
            this.mainlinear.setVisibility(0);
            if (!AppUtils.isNullOrEmpty(response.getEarningPoint())) {
                AppUtils.saveEarningPoint(getActivity(), response.getEarningPoint());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getReferralCode())) {
                Context context = getActivity();
                String referralCode = responseModel.getReferralCode();
                // The code is saved and then read back. A response without a code still shows the
                // last saved one, or an empty string if none was ever saved.
                SharedPreferences.Editor editor = context.getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).edit();
                editor.putString("referral_code", referralCode);
                editor.apply();
            }
            this.salesPrice.setText(getActivity().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).getString("referral_code", ""));
            if (responseModel.getMiniAds() != null) {
                this.urlControl.showCategoryDialog(getActivity(), responseModel.getMiniAds());
            }
            if (response.getHowtowork() != null && response.getHowtowork().size() > 0) {
                this.noFaqFound.setVisibility(8);
                this.howToWorkMain.setVisibility(0);
                CategoryInfoAdapter categoryInfoAdapter = new CategoryInfoAdapter(getActivity(), response.getHowtowork());
                this.faqList.setAdapter(categoryInfoAdapter);
                // Orientation 1 is vertical, and the list is not reversed.
                this.faqList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            } else {
                this.noFaqFound.setVisibility(0);
                this.howToWorkMain.setVisibility(8);
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getRefferTopText())) {
                this.mRefferTopText.setText(responseModel.getRefferTopText());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getRefferPoints())) {
                this.mRefferPoints.setText(responseModel.getRefferPoints());
            }
            if (responseModel.getBottomBanner() != null) {
                this.bottomBannerRelative.setVisibility(0);
                this.bottomBannerProgressBar.setVisibility(0);
                // A URL containing ".json" loads as an animation; any other URL loads as an image.
                if (responseModel.getBottomBanner().contains(".json")) {
                    this.bottomBannerimageView.setVisibility(8);
                    this.bottomBannerAnimation.setVisibility(0);
                    this.bottomBannerAnimation.setAnimationFromUrl(responseModel.getBottomBanner());
                    // A repeat count of -1 loops the animation indefinitely.
                    this.bottomBannerAnimation.setRepeatCount(-1);
                    this.bottomBannerProgressBar.setVisibility(8);
                    this.bottomBannerAnimation.playAnimation();
                } else {
                    this.bottomBannerimageView.setVisibility(0);
                    this.bottomBannerAnimation.setVisibility(8);
                    FragmentActivity activity = getActivity();
                    Glide.with(activity).load(responseModel.getBottomBanner()).listener(new ImageLoadListener(this, 0)).into(this.bottomBannerimageView);
                }
            } else {
                this.bottomBannerRelative.setVisibility(8);
            }
            // These listeners are attached even when the banner is hidden. Across this method each
            // listener gets its own case number, from 0 to 6.
            this.bottomBannerRelative.setOnClickListener(new ReferShareClickListener(this, responseModel, 3));
            this.topLott.setOnClickListener(new ReferShareClickListener(this, responseModel, 4));
            // The top banner follows the same ".json" rule as the bottom banner.
            if (responseModel.getTopReferBanner() != null) {
                this.topLott.setVisibility(0);
                this.topLottUrlProgressBar.setVisibility(0);
                if (responseModel.getTopReferBanner().contains(".json")) {
                    this.topLottimageView.setVisibility(8);
                    this.topLottanimationView.setVisibility(0);
                    this.topLottanimationView.setAnimationFromUrl(responseModel.getTopReferBanner());
                    this.topLottanimationView.setRepeatCount(-1);
                    this.topLottUrlProgressBar.setVisibility(8);
                    this.topLottanimationView.playAnimation();
                } else {
                    this.topLottimageView.setVisibility(0);
                    this.topLottanimationView.setVisibility(8);
                    FragmentActivity activity = getActivity();
                    Glide.with(activity).load(responseModel.getTopReferBanner()).listener(new ImageLoadListener(this, 1)).into(this.topLottimageView);
                }
            } else {
                this.topLott.setVisibility(8);
            }
            if (!AppUtils.isNullOrEmpty(response.getTotalRefferal())) {
                // This writes through the activity's static instance, which must be set while this
                // fragment binds. Otherwise the call throws and binding stops.
                Q_ReferAndEarnPointActivity activity = Q_ReferAndEarnPointActivity.instance;
                String totalRefferal = response.getTotalRefferal();
                // A total of "5" gives the title "MY REFERRALS (5) ", including the trailing
                // space.
                String title = activity.earningsTitle = "MY REFERRALS (" + totalRefferal + ") ";
                activity.overviewTabTitle.setText(title);
            }
            if (response.getTopAds() != null && response.getTopAds().getType() != null) {
                // matches() needs the whole string to equal the pattern, so "10" or " 1" does not
                // count. Type "1" shows a custom ad, "2" a native ad, and any other value changes
                // nothing.
                if (response.getTopAds().getType().matches("1")) {
                    this.topFrame.setVisibility(8);
                    this.utils.showCustomAd(getActivity(), response.getTopAds(), this.topAdLayout, this.topAdanimationView, this.topAdimageView);
                } else if (response.getTopAds().getType().matches("2")) {
                    this.topFrame.setVisibility(0);
                    this.utils.loadNativeAd(getActivity(), this.topFrame, null);
                }
            }
            if (response.getButtomeAds() != null && response.getButtomeAds().getType() != null) {
                if (response.getButtomeAds().getType().matches("1")) {
                    this.bottomFrame.setVisibility(8);
                    this.utils.showCustomAd(getActivity(), response.getButtomeAds(), this.bottomAdLayout, this.bottomAdanimationView, this.bottomAdimageView);
                } else if (response.getButtomeAds().getType().matches("2")) {
                    this.bottomFrame.setVisibility(0);
                    this.utils.loadNativeAd(getActivity(), this.bottomFrame, null);
                    // Only the bottom native path passes along the ad fail URL.
                    this.utils.setAdFailUrl(getActivity(), response.getAdFailUrl());
                }
            }
            if (response.getFlotingAds() != null) {
                this.utils.showCustomAd(getActivity(), response.getFlotingAds(), this.flotingAds, this.flotingAdsanimationView, this.flotingAdsimageView);
            }
            this.clickOption5.setOnClickListener(new ReferShareClickListener(this, responseModel, 5));
            this.share.setOnClickListener(new ReferShareClickListener(this, responseModel, 6));
            this.clickOption0.setOnClickListener(new ReferShareClickListener(this, responseModel, 0));
            this.clickOption6.setOnClickListener(new ReferShareClickListener(this, responseModel, 1));
            this.clickOption1.setOnClickListener(new ReferShareClickListener(this, responseModel, 2));
        } catch (Exception ignored) {
        }
    }

    /**
     * Finds the views and picks the layout by login state. Logged-in users trigger a data request;
     * guests get the prompt and a native ad.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // These numeric ids are generated resource ids and must match the inflated layout.
            View view = layoutInflater.inflate(2131558695, viewGroup, false);
            this.linearLayout2 = (LinearLayout) view.findViewById(2131362812);
            this.linearLayoutPrompt = (LinearLayout) view.findViewById(2131362828);
            this.linearLayout_error_retry = (LinearLayout) view.findViewById(2131362836);
            RelativeLayout promotionalAdsLayout = (RelativeLayout) view.findViewById(2131363398);
            this.mainRelativeLayout = (RelativeLayout) view.findViewById(2131363411);
            LinearLayout noInternet = (LinearLayout) view.findViewById(2131363390);
            this.linearLayout0 = (LinearLayout) view.findViewById(2131362832);
            this.linearLayout1 = (LinearLayout) view.findViewById(2131362827);
            this.urlControl = new UrlControl(getActivity());
            this.loginAlert = this.urlControl.adDialog;
            this.pointsLayout = getActivity().findViewById(galvino.instant.payout.R.id.pointsLayout);
            this.utils = new AppUtils();
            this.topFrame = (FrameLayout) view.findViewById(2131362598);
            this.topAdLayout = (RelativeLayout) view.findViewById(2131363408);
            this.bottomAdLayout = (RelativeLayout) view.findViewById(2131363406);
            this.bottomAdanimationView = (LottieAnimationView) view.findViewById(2131362721);
            this.topAdanimationView = (LottieAnimationView) view.findViewById(2131362725);
            this.bottomFrame = (FrameLayout) view.findViewById(2131362597);
            this.bottomAdimageView = (ImageView) view.findViewById(2131362642);
            this.topAdimageView = (ImageView) view.findViewById(2131362646);
            this.flotingAdsimageView = (ImageView) view.findViewById(2131362644);
            this.flotingAds = (RelativeLayout) view.findViewById(2131363407);
            this.flotingAdsanimationView = (LottieAnimationView) view.findViewById(2131362723);
            this.bottomBannerimageView = (ImageView) view.findViewById(2131362663);
            this.mainlinear = (LinearLayout) view.findViewById(2131362817);
            this.mRefferTopText = (TextView) view.findViewById(2131363826);
            this.mRefferPoints = (TextView) view.findViewById(2131363825);
            this.howToWorkMain = (RelativeLayout) view.findViewById(2131362819);
            TextView heading = (TextView) view.findViewById(2131363798);
            this.bottomBannerProgressBar = (ProgressBar) view.findViewById(2131363357);
            this.topLottUrlProgressBar = (ProgressBar) view.findViewById(2131363361);
            this.bottomBannerAnimation = (LottieAnimationView) view.findViewById(2131362995);
            RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(2131362793);
            CardView card3 = (CardView) view.findViewById(2131362423);
            this.bottomBannerRelative = (RelativeLayout) view.findViewById(2131362408);
            this.topLott = (RelativeLayout) view.findViewById(2131362441);
            this.topLottimageView = (ImageView) view.findViewById(2131362666);
            this.share = (LinearLayout) view.findViewById(2131362742);
            this.clickOption0 = (LinearLayout) view.findViewById(2131362740);
            this.clickOption6 = (LinearLayout) view.findViewById(2131362743);
            this.clickOption1 = (LinearLayout) view.findViewById(2131362739);
            this.faqList = (RecyclerView) view.findViewById(2131363475);
            this.salesPrice = (TextView) view.findViewById(2131363827);
            this.clickOption5 = (RelativeLayout) view.findViewById(2131362857);
            this.noFaqFound = (TextView) view.findViewById(2131363801);
            TextView ytText = (TextView) view.findViewById(2131363834);
            LinearLayout layoutError = (LinearLayout) view.findViewById(2131362863);
            this.rewardsZone = (LinearLayout) view.findViewById(2131362831);
            this.topLottanimationView = (LottieAnimationView) view.findViewById(2131362996);
            LinearLayout layoutProgress = (LinearLayout) view.findViewById(2131362838);
            LinearLayout web = (LinearLayout) view.findViewById(2131362850);
            CarouselView carouselView = (CarouselView) view.findViewById(2131362447);
            RelativeLayout adLayout = (RelativeLayout) view.findViewById(2131363416);
            if (AppUtils.getUserDetails(getActivity()).isLogin()) {
                this.linearLayoutPrompt.setVisibility(8);
                this.rewardsZone.setVisibility(0);
                // The request object is created but not kept by this fragment.
                new ApiRequest(getActivity(), AppUtils.getUserDetails(getActivity()).getUserId(), 24);
            } else {
                this.mainRelativeLayout.setVisibility(8);
                this.mainlinear.setVisibility(8);
                this.linearLayoutPrompt.setVisibility(0);
                this.rewardsZone.setVisibility(8);
                this.linearLayout0.setVisibility(0);
                CardView cardView = (CardView) view.findViewById(2131362425);
                FrameLayout adFrame = (FrameLayout) view.findViewById(2131361869);
                this.utils.loadNativeAd(getActivity(), adFrame, cardView);
            }
            // The retry, prompt and other controls share one listener class, told apart by the
            // numbers 0, 1 and 2.
            this.linearLayout1.setOnClickListener(new InviteClickListener(this, 0));
            this.linearLayout_error_retry.setOnClickListener(new InviteClickListener(this, 1));
            this.linearLayout2.setOnClickListener(new InviteClickListener(this, 2));
            return view;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
