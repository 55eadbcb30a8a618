/*
 * Gives every item in a RecyclerView the same fixed left and right offsets and leaves top and
 * bottom as they are.
 */
package carousel;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;

    public final int right;

    public SpacingItemDecoration(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        // Adjacent items end up left + right apart, so 8 and 8 leave a 16-pixel gap.
        outRect.right = right;
    }
}
