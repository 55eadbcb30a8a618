package layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a view built off the main thread into its container (offerwall.webview.BackgroundTask
 * case 1, posted to the main thread): the view leaves any old parent first.
 */
public final class ViewInitializer {
    public void attach(View view, FrameLayout container) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
