package com.google.common.collect;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The app's small shared helpers (they stand in a library package but are the app's own):
 * i fills a TopOn self-rendered native ad view from the ad's material, n converts dp to pixels.
 */
public final class d {
    private d() {
    }

    public static int n(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Fills the self-render view's title, text, icon, main image and call-to-action from the
     * material and registers them as the ad's click views. The flag picks the layout variant:
     * true shows the main image, false (the compact rows) leaves it out.
     */
    public static void i(Activity activity, ATNativeMaterial material, View selfRenderView, ATNativePrepareExInfo info, boolean withMainImage) {
        if (material == null || selfRenderView == null) return;
        ArrayList<View> clickViews = new ArrayList<>();
        TextView title = find(activity, selfRenderView, "native_ad_title");
        TextView desc = find(activity, selfRenderView, "native_ad_desc");
        TextView cta = find(activity, selfRenderView, "native_ad_install_btn");
        ImageView icon = find(activity, selfRenderView, "native_ad_logo");
        ImageView image = find(activity, selfRenderView, "native_ad_image");
        if (title != null) {
            title.setText(material.getTitle());
            clickViews.add(title);
        }
        if (desc != null) {
            desc.setText(material.getDescriptionText());
            clickViews.add(desc);
        }
        if (cta != null) {
            String text = material.getCallToActionText();
            cta.setText(text == null || text.isEmpty() ? "Open" : text);
            clickViews.add(cta);
            if (info != null) info.setCtaView(cta);
        }
        if (icon != null && material.getIconImageUrl() != null && !activity.isFinishing()) {
            Glide.with(activity).load(material.getIconImageUrl()).into(icon);
            clickViews.add(icon);
        }
        if (image != null) {
            if (withMainImage && material.getMainImageUrl() != null && !activity.isFinishing()) {
                image.setVisibility(View.VISIBLE);
                Glide.with(activity).load(material.getMainImageUrl()).into(image);
                clickViews.add(image);
            } else {
                image.setVisibility(View.GONE);
            }
        }
        if (info != null) info.setClickViewList(clickViews);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Context context, View root, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : (T) root.findViewById(id);
    }
}
