/*
 * Makes a run of text on the login screen clickable; a tap opens WebViewActivity with "title" and
 * "url" extras. Link type 0 shows the terms of use from AppUtils.TERMS_URL, and any other type
 * shows the privacy policy from AppUtils.PRIVACY_URL. The held login activity is both the intent's
 * context and the source of string resources. Nothing is launched while the chosen URL is null.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.WebViewActivity;
import galvino.instant.payout.util.AppUtils;

public final class LegalLinkSpan extends ClickableSpan {
    public final int linkType;
    public final Quick_LoginActivity context;

    public LegalLinkSpan(Quick_LoginActivity context, int linkType) {
        this.linkType = linkType;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // Only 0 selects the terms page; 1, 2 or any other value falls to the privacy branch.
        if (linkType == 0) {
            if (AppUtils.TERMS_URL != null || AppUtils.TERMS_URL != null) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", context.getString(R.string.terms_of_use_title));
                intent.putExtra("url", AppUtils.TERMS_URL);
                startActivityLogged(context, intent);
            }
        } else {
            if (AppUtils.PRIVACY_URL != null || AppUtils.PRIVACY_URL != null) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The privacy title is a fixed English string, while the terms title comes from a
                // string resource, so only the terms title follows the device language.
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("url", AppUtils.PRIVACY_URL);
                startActivityLogged(context, intent);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both link types keep ClickableSpan's default look, which is the paint's link color with
        // an underline.
        if (linkType == 0) {
            super.updateDrawState(ds);
        } else {
            super.updateDrawState(ds);
        }
    }


    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
