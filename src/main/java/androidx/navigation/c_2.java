package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import adapters.AdMilestoneAdapter;
import adapters.BannerAdapter;
import adapters.BannerAdapter2;
import adapters.ButtonCardAdapter;
import adapters.CategoryAdapter;
import adapters.CategoryAdapter3;
import adapters.CategoryInfoAdapter;
import adapters.GameListAdapter;
import adapters.OfferAdapter2;
import adapters.RewardAdapter;
import adapters.SliderAdapter;
import adapters.TransactionAdapter;
import galvino.instant.payout.activity.ProductDetailsActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

/**
 * The app's merged list-row clicks: the adapter, the row position fixed at bind, and one case per
 * adapter. A row opens its item the way the sibling adapters' ItemClickListener does: an item
 * whose isShowDetails is "1" opens its task details, any other item goes to
 * AppUtils.openCategory. Case 11 (top products) opens the product page; case 14 (withdraw types)
 * hands the position to the adapter's listener.
 */
public final class c_2 implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public c_2(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object a = adapter;
        switch (kind) {
            case 1:
                open(((OfferAdapter2) a).activity, ((OfferAdapter2) a).items);
                return;
            case 2:
                open(((SliderAdapter) a).activity, ((SliderAdapter) a).items);
                return;
            case 3:
                open(((GameListAdapter) a).activity, ((GameListAdapter) a).items);
                return;
            case 4:
                open(((CategoryAdapter) a).activity, ((CategoryAdapter) a).items);
                return;
            case 5:
                open(((CategoryInfoAdapter) a).activity, ((CategoryInfoAdapter) a).categories);
                return;
            case 6:
                open(((BannerAdapter) a).activity, ((BannerAdapter) a).items);
                return;
            case 7:
                open(((TransactionAdapter) a).activity, ((TransactionAdapter) a).items);
                return;
            case 8:
                open(((RewardAdapter) a).activity, ((RewardAdapter) a).items);
                return;
            case 10:
                open(((AdMilestoneAdapter) a).activity, ((AdMilestoneAdapter) a).items);
                return;
            case 11: {
                CategoryAdapter3 products = (CategoryAdapter3) a;
                Intent intent = new Intent(products.activity, ProductDetailsActivity.class);
                intent.putExtra("dataObj", (CategoryModel) products.items.get(position));
                intent.putExtra("from", "Product");
                products.activity.startActivity(intent);
                return;
            }
            case 12:
                open(((ButtonCardAdapter) a).activity, ((ButtonCardAdapter) a).items);
                return;
            default: // 14
                ((BannerAdapter2) a).listener.onItemClick(position);
        }
    }

    private void open(Activity activity, List items) {
        CategoryModel item = (CategoryModel) items.get(position);
        if (item.getIsShowDetails() != null && item.getIsShowDetails().matches("1")) {
            Intent intent = new Intent(activity, TaskDetailsActivity.class);
            intent.putExtra("ID", item.getId());
            activity.startActivity(intent);
        } else {
            AppUtils.openCategory(activity, item);
        }
    }
}
