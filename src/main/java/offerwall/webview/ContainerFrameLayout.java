/*
 * Abstract FrameLayout base whose constructor passes a null Context to FrameLayout.
 */
package offerwall.webview;

import android.widget.FrameLayout;

public abstract class ContainerFrameLayout extends FrameLayout {
    protected ContainerFrameLayout() {
        super(null);
    }
}
