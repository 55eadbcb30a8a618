/*
 * Handles taps on rows of many list adapters through one class. The constructor stores a target
 * object, a row position and a mode number, and onClick casts the target to the adapter type that
 * mode stands for and reads that adapter's public fields. Most modes take the CategoryModel at the
 * position and pass it to AppUtils.openCategory. The others forward the position to an adapter
 * listener, show an ad before using a coupon code, launch an offer wall, or open a task details
 * screen through safeStartActivity.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.handlers.CategoryHolder;
import app.analytics.CallbackDispatcher;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which kind of object target is and what a click does.
    public final int mode;
    /**
     * Must be an instance of the class the mode expects; a mismatch throws ClassCastException on
     * the first click.
     */
    public final Object target;
    /**
     * Index fixed when the listener was built but read against the list as it stands at click
     * time, so a list changed without rebinding can point at another entry or past the end.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        String str;
        int mode = this.mode;
        int position = this.position;
        Object target = this.target;
        // Modes 0 to 14 each name one adapter class; any other value falls through to the default
        // branch.
        switch (mode) {
            case 0:
                ((DayPointsAdapter) target).listener.onItemClick(position);
                return;
            case 1:
                GiveAwayAdapter adapter = (GiveAwayAdapter) target;
                AppUtils appUtils = adapter.utils;
                String code = ((CategoryModel) adapter.items.get(position)).getCouponCode();
                // An entry without a coupon code ignores the tap.
                if (code != null) {
                    com.google.firebase.auth.l_2 block = new com.google.firebase.auth.l_2(25, this, code);
                    // The code is not used here directly; it is packed with this listener into the
                    // block that showAd receives together with the adapter's activity.
                    appUtils.showAd(adapter.activity, block);
                }
                return;
            case 2:
                CategoryHolder holder = ((CouponCardAdapter) target).callback;
                CategoryModel model = holder.model;
                // isActive is read on its own first, so a bad position or missing grid data only
                // prints the stack trace and returns.
                try {
                    str = ((CategoryModel) model.getGridData().get(position)).getIsActive();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Quick_MainActivity activity = holder.activity;
                try {
                    // An isActive of exactly "0" shows the entry's not-active message; null or any
                    // other value goes on to the type check, and an empty type does nothing.
                    if (str != null && ((CategoryModel) model.getGridData().get(position)).getIsActive().equals("0")) {
                        AppUtils.showMessage(activity, activity.getString(R.string.not_active_title), ((CategoryModel) model.getGridData().get(position)).getNotActiveMessage());
                    } else if (!AppUtils.isNullOrEmpty(((CategoryModel) model.getGridData().get(position)).getType())) {
                        // matches needs the whole type to equal offerwall, so a value such as
                        // offerwall_2 opens as an ordinary category instead.
                        if (((CategoryModel) model.getGridData().get(position)).getType().matches("offerwall")) {
                            CallbackDispatcher callback = new CallbackDispatcher(holder, 0);
                            int secondsOnPage = Quick_MainActivity.secondsOnPage;
                            // The offer wall receives a CallbackDispatcher wrapping the holder
                            // with kind 0.
                            OfferWall.launch(activity, callback);
                        } else {
                            AppUtils.openCategory(activity, (CategoryModel) model.getGridData().get(position));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                return;
            case 3:
                // Modes 3 to 8 and 11 to 14 all do the same: open the entry at the position from
                // the adapter's list with its activity or context. Mode 8 reads the categories
                // field instead of items.
                CategoryCardAdapter adapter2 = (CategoryCardAdapter) target;
                AppUtils.openCategory(adapter2.context, (CategoryModel) adapter2.items.get(position));
                return;
            case 4:
                ImageCategoryAdapter adapter3 = (ImageCategoryAdapter) target;
                AppUtils.openCategory(adapter3.activity, (CategoryModel) adapter3.items.get(position));
                return;
            case 5:
                CategoryListAdapter adapter4 = (CategoryListAdapter) target;
                AppUtils.openCategory(adapter4.activity, (CategoryModel) adapter4.items.get(position));
                return;
            case 6:
                ImageCategoryAdapter2 adapter5 = (ImageCategoryAdapter2) target;
                AppUtils.openCategory(adapter5.activity, (CategoryModel) adapter5.items.get(position));
                return;
            case 7:
                FullImageAdapter adapter6 = (FullImageAdapter) target;
                AppUtils.openCategory(adapter6.activity, (CategoryModel) adapter6.items.get(position));
                return;
            case 8:
                CategoryImageAdapter adapter7 = (CategoryImageAdapter) target;
                AppUtils.openCategory(adapter7.activity, (CategoryModel) adapter7.categories.get(position));
                return;
            case 9:
                CategoryIconAdapter adapter8 = (CategoryIconAdapter) target;
                boolean noDetails = AppUtils.isNullOrEmpty(((CategoryModel) adapter8.items.get(position)).getIsShowDetails());
                ArrayList items = adapter8.items;
                Activity activity2 = adapter8.activity;
                // An isShowDetails of exactly "1" opens TaskDetailsActivity with the entry id
                // under the extra "ID"; an empty, null or other value opens the category instead.
                if (!noDetails) {
                    if (!((CategoryModel) items.get(position)).getIsShowDetails().matches("1")) {
                        AppUtils.openCategory(activity2, (CategoryModel) items.get(position));
                    } else {
                        String taskId = ((CategoryModel) items.get(position)).getId();
                        Intent intent = new Intent(activity2, TaskDetailsActivity.class);
                        intent.putExtra("ID", taskId);
                        safeStartActivity(activity2, intent);
                    }
                } else {
                    AppUtils.openCategory(activity2, (CategoryModel) items.get(position));
                }
                return;
            case 10:
                OfferAdapter adapter9 = (OfferAdapter) target;
                boolean noDetails2 = AppUtils.isNullOrEmpty(((CategoryModel) adapter9.items.get(position)).getIsShowDetails());
                ArrayList items2 = adapter9.items;
                Activity activity3 = adapter9.activity;
                // Same rules as mode 9, except that an empty or null isShowDetails hands the
                // position to the adapter's callback rather than opening the category.
                if (!noDetails2) {
                    if (!((CategoryModel) items2.get(position)).getIsShowDetails().matches("1")) {
                        AppUtils.openCategory(activity3, (CategoryModel) items2.get(position));
                    } else {
                        String taskId2 = ((CategoryModel) items2.get(position)).getId();
                        Intent intent2 = new Intent(activity3, TaskDetailsActivity.class);
                        intent2.putExtra("ID", taskId2);
                        safeStartActivity(activity3, intent2);
                    }
                } else {
                    adapter9.callback.onItemClick(position);
                }
                return;
            case 11:
                CategoryAdapter4 adapter10 = (CategoryAdapter4) target;
                AppUtils.openCategory(adapter10.activity, (CategoryModel) adapter10.items.get(position));
                return;
            case 12:
                CouponImageAdapter adapter11 = (CouponImageAdapter) target;
                AppUtils.openCategory(adapter11.activity, (CategoryModel) adapter11.items.get(position));
                return;
            case 13:
                CategoryAdapter7 adapter12 = (CategoryAdapter7) target;
                AppUtils.openCategory(adapter12.activity, (CategoryModel) adapter12.items.get(position));
                return;
            case 14:
                CategoryAdapter8 adapter13 = (CategoryAdapter8) target;
                AppUtils.openCategory(adapter13.activity, (CategoryModel) adapter13.items.get(position));
                return;
            default:
                // Negative modes and modes above 14 land here and expect a CategoryAdapter2.
                CategoryAdapter2 adapter14 = (CategoryAdapter2) target;
                adapter14.listener.onItemSelected(position);
                return;
        }
    }

    /**
     * Stores the three values only; nothing is checked until the first click.
     */
    public ItemClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
