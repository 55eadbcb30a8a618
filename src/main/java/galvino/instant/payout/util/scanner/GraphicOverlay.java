package galvino.instant.payout.util.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the camera picture where the scanner draws its marks. The app scans in mode 2,
 * which hides it, so it draws nothing of its own.
 */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
