/*
 * Routes a tap on a row of CategoryAdapter6 by mode. Modes 0 and 3 report the position as an item
 * click. Mode 1 and any unknown mode report an action click. Mode 2 copies the item's coupon code
 * to the clipboard and shows a toast.
 */
package adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import galvino.instant.payout.util.model.CategoryModel;

public final class CouponClickListener implements View.OnClickListener {
    public final int mode;
    public final CategoryAdapter6 host;
    /**
     * Set at construction, so it names the row as it was when bound, not its current adapter
     * position.
     */
    public final int position;

    public CouponClickListener(CategoryAdapter6 couponListHost, int i, int i2) {
        this.mode = i2;
        this.host = couponListHost;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.position;
        CategoryAdapter6 couponListHost = this.host;
        switch (i) {
            case 0:
                couponListHost.messageListener.onItemClicked(i2);
                return;
            case 1:
                couponListHost.messageListener.onActionClicked(i2);
                return;
            case 2:
                // A null code does nothing, while an empty code is still copied and toasted.
                String couponeCode = ((CategoryModel) couponListHost.items.get(i2)).getCouponeCode();
                if (couponeCode != null) {
                    Activity activity = couponListHost.activity;
                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", couponeCode));
                    Toast.makeText(activity, "Copied the Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 3:
                couponListHost.messageListener.onItemClicked(i2);
                return;
            default:
                // Unknown modes log before falling through to the same action click as mode 1.
                Log.e("Click11--)", "VIew11");
                couponListHost.messageListener.onActionClicked(i2);
                return;
        }
    }
}
