/*
 * Shows the logged-in user's referral history as a list inside a scroll view, with an optional
 * HTML note and several ad slots chosen by the server. onCreateView binds each view to a public
 * field. For a logged-out user it shows the empty state at once; otherwise it shows the spinner
 * and starts an ApiRequest for task type 16. renderResponse takes a ResponseModel, saves any token
 * and point values, fills or empties the list, records the page counters and places the ads. The
 * scroll listener is given the fragment itself, so it can reach these public fields and methods.
 */
package galvino.instant.payout.Fragment;

import app.refer.listeners.ReferHistoryScrollListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import adapters.PersonAdapter;

import app.api.ApiRequest;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class ReferHistoryFragment extends Fragment {
    /**
     * Sent as the task type argument of the ApiRequest in onCreateView.
     */
    public final String taskType = "16";
    /**
     * Raw list handed by reference to each PersonAdapter built in renderResponse, so the adapter
     * receives every item gathered so far.
     */
    public ArrayList dataList = new ArrayList();
    public AppUtils appUtils;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout;
    public NestedScrollView scrollView;
    public WebView homeNoteWebView;
    public View placeholderView;
    public View secondaryView;
    public CardView noDataCard;
    public FrameLayout noDataContainer;
    public RelativeLayout topAdLayout;
    public RelativeLayout bottomAdLayout;
    public RelativeLayout floatingAdLayout;
    public LottieAnimationView topAdAnimation;
    public LottieAnimationView bottomAdAnimation;
    public LottieAnimationView floatingAdAnimation;
    public ImageView bottomAdImage;
    public ImageView topAdImage;
    public ImageView floatingAdImage;
    public FrameLayout topAdContainer;
    public FrameLayout bottomAdContainer;
    public UrlControl urlControl;
    /**
     * Both counters are parsed only from a response with data, and keep their old values (zero at
     * first) when a response comes back empty.
     */
    public int totalPage;
    public int currentPage;

    /**
     * Relies on onCreateView having run first, because every view field and appUtils used here are
     * set there.
     */
    public final void renderResponse(ResponseModel responseModel, boolean showProgress) {
        try {
            if (showProgress) dataList = new ArrayList<>(); // the first page starts the list; next pages (showProgress false) append

            // The note WebView is only ever made visible here and never hidden, so a note from an
            // earlier page stays on screen when a later response has none.
            if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                homeNoteWebView.setVisibility(View.VISIBLE);
                homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
            }

            if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                AppUtils.saveUserToken(getActivity(), responseModel.getUserToken());
            }

            if (!AppUtils.isNullOrEmpty(responseModel.getEarningPoint())) {
                AppUtils.saveEarningPoint(getActivity(), responseModel.getEarningPoint());
            }

            progressBar.setVisibility(View.GONE);

            // A null or empty data list counts as no data. For example, a second page with zero
            // items hides the list and shows the empty layout even though earlier items remain in
            // dataList.
            if (responseModel.getData() != null && responseModel.getData().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                dataList.addAll(responseModel.getData());

                // Integer.parseInt throws NumberFormatException for null or non-numeric text such
                // as "abc". The catch then logs it, leaving the list visible with no new adapter
                // set and skipping all ad handling below.
                totalPage = Integer.parseInt(responseModel.getTotalPage());
                Integer.parseInt(responseModel.getTotalIteam());
                currentPage = Integer.parseInt(responseModel.getCurrentPage());

                responseModel.getTodayDate();
                // Each successful call sets a new adapter and layout manager, and the adapter gets
                // the whole accumulated dataList rather than just this page.
                PersonAdapter personAdapter = new PersonAdapter(
                        getActivity(),
                        dataList
                );

                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal
                // top-to-bottom order.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
                recyclerView.setAdapter(personAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                appUtils.loadNativeAd(getActivity(), noDataContainer, noDataCard);
            }

            // The mini-ads dialog is requested on every call that carries mini ads, including
            // later pages.
            if (responseModel.getMiniAds() != null) {
                urlControl.showCategoryDialog(getActivity(), responseModel.getMiniAds());
            }

            // String.matches tests the whole string, so the type must be exactly "1" or "2". With
            // "1", a custom ad is drawn into the layout, animation and image views and the banner
            // container is hidden. With "2", the container is shown and a banner loads. Any other
            // value, such as "12", leaves the top slot untouched.
            if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
                if (responseModel.getTopAds().getType().matches("1")) {
                    topAdContainer.setVisibility(View.GONE);
                    appUtils.showCustomAd(getActivity(), responseModel.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (responseModel.getTopAds().getType().matches("2")) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    appUtils.loadBannerAd(getActivity(), topAdContainer);
                }
            }

            // Same choice for the bottom slot, except that the banner branch also passes on the
            // response's ad-fail URL.
            if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
                if (responseModel.getButtomeAds().getType().matches("1")) {
                    bottomAdContainer.setVisibility(View.GONE);
                    appUtils.showCustomAd(getActivity(), responseModel.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (responseModel.getButtomeAds().getType().matches("2")) {
                    bottomAdContainer.setVisibility(View.VISIBLE);
                    appUtils.loadBannerAd(getActivity(), bottomAdContainer);
                    appUtils.setAdFailUrl(getActivity(), responseModel.getAdFailUrl());
                }
            }

            // The floating slot has no type check, so any non-null floating ad is drawn as a
            // custom ad.
            if (responseModel.getFlotingAds() != null) {
                appUtils.showCustomAd(getActivity(), responseModel.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
            }

        } catch (Exception e) {
            // The failure is only logged, and views keep whatever state they had reached when the
            // exception was thrown.
            Log.e("ReferHistoryFragment", "Failed to render refer history response", e);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_refer_history, container, false);
            progressBar = view.findViewById(R.id.progressBar);
            recyclerView = view.findViewById(R.id.recycler_view);
            TextView textView = view.findViewById(R.id.popupTittle);
            urlControl = new UrlControl(getActivity());
            emptyLayout = view.findViewById(R.id.empty_layout);
            scrollView = view.findViewById(R.id.scrollView);
            homeNoteWebView = view.findViewById(R.id.webView_HomeNote);
            placeholderView = view.findViewById(R.id.placeholder_view);
            noDataCard = view.findViewById(R.id.no_datacard);
            noDataContainer = view.findViewById(R.id.card_noData);
            RelativeLayout popupBody = view.findViewById(R.id.popupBody);
            secondaryView = view.findViewById(R.id.secondary_view);
            LinearLayout mainLayout = view.findViewById(R.id.main);
            LinearLayout contentLayout = view.findViewById(R.id.content);
            LinearLayout rootLayout = view.findViewById(R.id.rootLayout);

            // Initialize Ad-related views
            topAdContainer = view.findViewById(R.id.top_ad_container);
            bottomAdContainer = view.findViewById(R.id.bottom_ad_container);
            appUtils = new AppUtils();
            topAdLayout = view.findViewById(R.id.top_ad_Layout);
            bottomAdLayout = view.findViewById(R.id.bottom_ad_Layout);
            floatingAdLayout = view.findViewById(R.id.floating_ad_Layout);
            topAdAnimation = view.findViewById(R.id.topAdLottie);
            bottomAdAnimation = view.findViewById(R.id.bottomAdLottie);
            floatingAdAnimation = view.findViewById(R.id.floatingAdLottie);
            bottomAdImage = view.findViewById(R.id.bottomAd);
            topAdImage = view.findViewById(R.id.topAd);
            floatingAdImage = view.findViewById(R.id.floatingAd);

            // Fetch user data or handle no data
            if (!AppUtils.getUserDetails(getActivity()).isLogin()) {
                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                appUtils.loadNativeAd(getActivity(), noDataContainer, noDataCard);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The new request object is not stored, so whatever it does has to start in its
                // constructor. The spinner shown above is hidden in renderResponse.
                new ApiRequest(getActivity(), AppUtils.getUserDetails(getActivity()).getUserId(), "1", taskType, true, 26);
            }

            scrollView.setOnScrollChangeListener(new ReferHistoryScrollListener(this));
            return view;
        } catch (Exception e) {
            // Rethrown unchanged, so a failed inflation or view lookup still reaches the
            // fragment's caller.
            throw e;
        }
    }
}
