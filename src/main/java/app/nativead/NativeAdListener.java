/*
 * Receives native ad load callbacks from the AnyThink SDK and shows the loaded ad through one of
 * four list adapters. The type index set at construction decides which adapter class adapter is
 * cast to, so each callback runs the branch for that adapter. On a load it swaps the adapter's
 * current ad for the new one, attaches event and dislike listeners, renders into the ATNativeView,
 * prepares it, and then shows the container and card views; on failure it hides them. A second,
 * no-argument constructor fills the Object fields with collections that registerMethod uses as a
 * method lookup table.
 */
package app.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import adapters.CategoryAdapter6;
import adapters.NativeAdLogListener;
import adapters.NativeDislikeLogListener;
import adapters.PersonAdapter;
import adapters.RewardAdapter;
import adapters.TransactionAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NativeAdListener implements ATNativeNetworkListener {

    /**
     * Selects the switch branch in both callbacks: 1 is TransactionAdapter, 2 is CategoryAdapter6,
     * 3 is PersonAdapter, and any other value is RewardAdapter.
     */
    public final int type;
    public RecyclerView.Adapter adapter;
    /**
     * When true, the last flag passed to d.i is false, and the reverse; it matters only for ads
     * that are not express.
     */
    public boolean useAltInfo;
    /**
     * The view fields are typed Object because the no-arg constructor stores an ArrayList, two
     * HashMaps and a StringBuilder in them; the callbacks cast them back to their view types.
     */
    public final Object adView;
    public final Object activity;
    /**
     * Acts as the custom render view for ads that are not express, and as the map from lookup key
     * to declaring class in registerMethod.
     */
    public final Object contentView;
    /**
     * Acts as the container that is cleared and shown after a load, and as the reused key builder
     * in registerMethod.
     */
    public final Object layout;
    /**
     * Holds the constructor's shimmerView argument, which is added into layout after each
     * successful load.
     */
    public Object adContainerView;
    /**
     * Shown after a load and hidden on failure; when it is null both steps are skipped, including
     * hiding layout on failure.
     */
    public Object cardView;

    /**
     * Stores every reference as given; a null layout or cardView is tolerated on load, but a
     * failure with a non-null cardView needs a non-null layout.
     */
    public NativeAdListener(RecyclerView.Adapter adapter, ATNativeView aTNativeView, boolean useAltInfo, Activity mActivity, View view, FrameLayout adViewContainer, View shimmerView, CardView cardShimmerBox, int index) {
        this.type = index;
        this.adapter = adapter;
        this.adView = aTNativeView;
        this.useAltInfo = useAltInfo;
        this.activity = mActivity;
        this.contentView = view;
        this.layout = adViewContainer;
        this.adContainerView = shimmerView;
        this.cardView = cardShimmerBox;
    }

    // Records the declaring class under "methodName>className"; returns false if a more specific one was already stored.
    public final boolean registerMethod(Method method, Class cls) {
        // The builder is shared across calls, so its length is reset before the next key is
        // written.
        StringBuilder sb = ((StringBuilder)layout);
        sb.setLength(0);
        // For a method run declared in Base, called with cls Impl, the key is run>Impl and Base is
        // the value stored.
        String s = sb.append(method.getName())
                .append('>')
                .append(cls.getName())
                .toString();
        Class declaringClass = method.getDeclaringClass();
        Map map = (Map)contentView;
        // put returns the class stored before under this key, or null for a first entry, which is
        // always accepted.
        Class c = (Class)map.put(s, declaringClass);
        // Keeps the new class only if it equals or extends the stored one. Example: stored Base,
        // then Impl extends Base gives true and Impl stays; stored Impl, then Base gives false and
        // Impl is restored. Two unrelated classes also keep the first one and return false.
        if (c != null && !c.isAssignableFrom(declaringClass)) {
            // Puts back the earlier entry that put just overwrote.
            map.put(s, c);
            return false;
        }
        return true;
    }

    @Override
    public final void onNativeAdLoaded() {
        // Each branch repeats one sequence for its adapter; a null ad from the loader leaves the
        // current ad and all views untouched.
        switch (this.type) {
            case 1:
                Log.e("TAG", "onTopNativeAdLoaded");
                // Case 1 reads from the TransactionAdapter's nativeLoader and stores the result in
                // its nativeAd field.
                NativeAd ad = ((TransactionAdapter) adapter).nativeLoader.getNativeAd();
                Log.e("TAG", "Load--)" + ad);
                if (ad != null) {
                    // The previous ad is destroyed before it is replaced, so only the newest ad
                    // stays on the adapter.
                    if (((TransactionAdapter) adapter).nativeAd != null) {
                        ((TransactionAdapter) adapter).nativeAd.destory();
                    }
                    ((TransactionAdapter) adapter).nativeAd = ad;

                    // The index given to both listeners is 0 here, then 1, 2 and 3 in the later
                    // branches, with 3 for the default branch.
                    Log.e("TAG", "Loadd--)" + ((TransactionAdapter) adapter).nativeAd);
                    ((TransactionAdapter) adapter).nativeAd.setNativeEventListener(new NativeAdLogListener(this, 0));
                    ((TransactionAdapter) adapter).nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 0));

                    ATNativeView aTNativeView = ((ATNativeView) adView);
                    // Clears whatever an earlier ad rendered into the ATNativeView before this ad
                    // is drawn.
                    aTNativeView.removeAllViews();
                    ATNativePrepareExInfo aTNativePrepareExInfo = null;
                    try {
                        aTNativePrepareExInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + ((TransactionAdapter) adapter).nativeAd.isNativeExpress());
                        // Express ads render their own layout, so null is passed instead of
                        // contentView; other ads first go through d.i with the activity, the ad
                        // material, contentView and the prepare info, and then render into
                        // contentView.
                        if (((TransactionAdapter) adapter).nativeAd.isNativeExpress()) {
                            ((TransactionAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), null);
                        } else {
                            // The last argument to d.i is the inverse of useAltInfo.
                            if (useAltInfo) {
                                com.google.common.collect.d.i((Activity) activity, ((TransactionAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo, false);
                            } else
                                com.google.common.collect.d.i((Activity) activity, ((TransactionAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo, true);
                            ((TransactionAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), ((View) contentView));
                        }
                    } catch (Exception e8) {
                        // A render exception is only printed; prepare below still runs, with a
                        // null prepare info only if its constructor threw.
                        e8.printStackTrace();
                    }
                    ((TransactionAdapter) adapter).nativeAd.prepare(aTNativeView, aTNativePrepareExInfo);

                    // Removing all children first lets the same adContainerView be added again on
                    // a later load; it must not have a parent outside layout, since addView
                    // rejects a child that already has one.
                    FrameLayout viewGroup = ((FrameLayout) layout);
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(((View) adContainerView));
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    // The card is shown after the container; a null card is skipped.
                    CardView cardView = ((CardView) this.cardView);
                    if (cardView != null)
                        cardView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Log.e("TAG", "onTopNativeAdLoaded");
                // Case 2 reads from CategoryAdapter6's atNative rather than a nativeLoader, then
                // follows the same sequence as case 1.
                NativeAd ad2 = ((CategoryAdapter6) adapter).atNative.getNativeAd();
                Log.e("TAG", "Load--)" + ad2);
                if (ad2 != null) {
                    if (((CategoryAdapter6) adapter).nativeAd != null) {
                        ((CategoryAdapter6) adapter).nativeAd.destory();
                    }
                    ((CategoryAdapter6) adapter).nativeAd = ad2;
                    Log.e("TAG", "Loadd--)" + ((CategoryAdapter6) adapter).nativeAd);
                    ((CategoryAdapter6) adapter).nativeAd.setNativeEventListener(new NativeAdLogListener(this, 1));
                    ((CategoryAdapter6) adapter).nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 1));

                    ATNativeView aTNativeView2 = ((ATNativeView) adView);
                    aTNativeView2.removeAllViews();
                    ATNativePrepareExInfo aTNativePrepareExInfo2 = null;
                    try {
                        aTNativePrepareExInfo2 = new ATNativePrepareExInfo();
                        // Unlike case 1, this branch does not log the express flag before checking
                        // it.
                        if (((CategoryAdapter6) adapter).nativeAd.isNativeExpress()) {
                            ((CategoryAdapter6) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), null);
                        } else {
                            if (useAltInfo) {
                                com.google.common.collect.d.i((Activity) activity, ((CategoryAdapter6) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo2, false);
                            } else
                                com.google.common.collect.d.i((Activity) activity, ((CategoryAdapter6) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo2, true);

                            ((CategoryAdapter6) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), ((View) contentView));
                        }
                    } catch (Exception e11) {
                        // As in case 1, a failure is printed and preparation continues.
                        e11.printStackTrace();
                    }
                    ((CategoryAdapter6) adapter).nativeAd.prepare(aTNativeView2, aTNativePrepareExInfo2);

                    // Same container reset and reveal as case 1, so this branch also tolerates a
                    // null layout.
                    FrameLayout viewGroup2 = ((FrameLayout) layout);
                    if (viewGroup2 != null) {
                        viewGroup2.removeAllViews();
                        viewGroup2.addView(((View) adContainerView));
                        viewGroup2.setVisibility(View.VISIBLE);
                    }

                    CardView cardView2 = ((CardView) cardView);
                    if (cardView2 != null)
                        cardView2.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                Log.e("TAG", "onTopNativeAdLoaded");
                // Case 3 reads from PersonAdapter's nativeLoader and, unlike the other branches,
                // logs nothing about the fetched ad before the null check.
                NativeAd ad3 = ((PersonAdapter) adapter).nativeLoader.getNativeAd();

                if (ad3 != null) {
                    if (((PersonAdapter) adapter).nativeAd != null)
                        ((PersonAdapter) adapter).nativeAd.destory();
                    ((PersonAdapter) adapter).nativeAd = ad3;
                    Log.e("TAG", "Loadd--)" + ((PersonAdapter) adapter).nativeAd);
                    ((PersonAdapter) adapter).nativeAd.setNativeEventListener(new NativeAdLogListener(this, 2));
                    ((PersonAdapter) adapter).nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 2));

                    ATNativeView aTNativeView3 = ((ATNativeView) adView);
                    aTNativeView3.removeAllViews();
                    ATNativePrepareExInfo aTNativePrepareExInfo3 = null;
                    try {
                        aTNativePrepareExInfo3 = new ATNativePrepareExInfo();

                        // The express check and the inverted useAltInfo flag work exactly as in
                        // case 1.
                        if (((PersonAdapter) adapter).nativeAd.isNativeExpress()) {
                            ((PersonAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), null);
                        } else {
                            if (useAltInfo) {
                                com.google.common.collect.d.i((Activity) activity, ((PersonAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo3, false);

                            } else
                                com.google.common.collect.d.i((Activity) activity, ((PersonAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo3, true);
                            ((PersonAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), ((View) contentView));

                        }
                    } catch (Exception e14) {
                        // Swallowed as in the other branches, so the ad is still prepared.
                        e14.printStackTrace();
                    }

                    ((PersonAdapter) adapter).nativeAd.prepare(aTNativeView3, aTNativePrepareExInfo3);

                    FrameLayout viewGroup3 = ((FrameLayout) layout);
                    if (viewGroup3 != null) {
                        viewGroup3.removeAllViews();
                        viewGroup3.addView(((View) adContainerView));
                        viewGroup3.setVisibility(View.VISIBLE);
                    }
                    // The card view is shown last here too, once the container holds
                    // adContainerView.
                    CardView view3 = ((CardView) cardView);
                    if (view3 != null)
                        view3.setVisibility(View.VISIBLE);
                }
                break;
            // Every type other than 1, 2 and 3, including the 0 set by the no-arg constructor,
            // lands here and casts adapter to RewardAdapter.
            default:
                Log.e("TAG", "onTopNativeAdLoaded");
                // Reads from RewardAdapter's atNative, the same field name case 2 uses.
                NativeAd ad0 = ((RewardAdapter) adapter).atNative.getNativeAd();
                Log.e("TAG", "Load1--)" + ad0);
                if (ad0 != null) {
                    if (((RewardAdapter) adapter).nativeAd != null)
                        ((RewardAdapter) adapter).nativeAd.destory();
                    ((RewardAdapter) adapter).nativeAd = ad0;

                    Log.e("TAG", "Loadd--)" + ((RewardAdapter) adapter).nativeAd);
                    ((RewardAdapter) adapter).nativeAd.setNativeEventListener(new NativeAdLogListener(this, 3));
                    ((RewardAdapter) adapter).nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 3));

                    ATNativeView aTNativeView0 = ((ATNativeView) adView);
                    aTNativeView0.removeAllViews();
                    ATNativePrepareExInfo aTNativePrepareExInfo0 = null;
                    try {
                        aTNativePrepareExInfo0 = new ATNativePrepareExInfo();
                        // Like case 1, this branch logs the express flag before branching on it.
                        Log.e("TAG", "--)" + ((RewardAdapter) adapter).nativeAd.isNativeExpress());
                        if (((RewardAdapter) adapter).nativeAd.isNativeExpress()) {
                            ((RewardAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), null);
                        } else {
                            if (useAltInfo) {
                                com.google.common.collect.d.i((Activity) activity, ((RewardAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo0, false);
                            } else
                                com.google.common.collect.d.i((Activity) activity, ((RewardAdapter) adapter).nativeAd.getAdMaterial(), ((View) contentView), aTNativePrepareExInfo0, true);
                            ((RewardAdapter) adapter).nativeAd.renderAdContainer(((ATNativeView) adView), ((View) contentView));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ((RewardAdapter) adapter).nativeAd.prepare(aTNativeView0, aTNativePrepareExInfo0);

                    // Same container and card reveal as the other branches.
                    FrameLayout viewGroup0 = ((FrameLayout) layout);
                    if (viewGroup0 != null) {
                        viewGroup0.removeAllViews();
                        viewGroup0.addView(((View) adContainerView));
                        viewGroup0.setVisibility(View.VISIBLE);
                    }

                    CardView cardView0 = ((CardView) cardView);
                    if (cardView0 != null)
                        cardView0.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // Used by registerMethod: contentView holds the method map, layout the key builder.
    public NativeAdListener() {
        this.type = 0;
        // adView and activity also get fresh collections, though registerMethod reads only
        // contentView and layout.
        this.adView = new ArrayList();
        this.activity = new HashMap();
        this.contentView = new HashMap();
        // 128 is only the starting capacity; longer keys grow the builder.
        this.layout = new StringBuilder(128);
    }


    @Override
    public final void onNativeAdLoadFail(AdError adError) {
        // All four branches do the same work: log the full error text and, if a card view exists,
        // set it and layout to GONE so they take no space.
        switch (this.type) {
            case 1:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                CardView cardView = ((CardView) this.cardView);
                // layout is hidden only inside this check, so with a null cardView both stay as
                // they were.
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                    ((FrameLayout) layout).setVisibility(View.GONE);
                }

                break;
            case 2:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                CardView cardView2 = ((CardView) this.cardView);
                // Nothing in this branch reads adapter, so it matches case 1 exactly.
                if (cardView2 != null) {
                    cardView2.setVisibility(View.GONE);
                    ((FrameLayout) layout).setVisibility(View.GONE);
                }

                break;
            case 3:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                CardView cardView3 = ((CardView) this.cardView);
                // Same guard as case 1: layout is hidden only when cardView is set.
                if (cardView3 != null) {
                    cardView3.setVisibility(View.GONE);
                    ((FrameLayout) layout).setVisibility(View.GONE);
                }
                break;
            // Covers every type other than 1 to 3, with the same hiding as the other branches.
            default:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                CardView view = ((CardView) this.cardView);
                if (view != null) {
                    view.setVisibility(View.GONE);
                    ((FrameLayout) layout).setVisibility(View.GONE);
                }
                break;
        }
    }
}
