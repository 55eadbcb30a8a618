/*
 * Holds the image, progress bar and Lottie view of one category row, looked up by id once when the
 * row is created, plus the adapter that made it. Its click listener is built from this holder,
 * that adapter and the value 7.
 */
package app.banner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import io.privonor.sdk.o0_2;

import galvino.instant.payout.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ProgressBar progress;
    public final LottieAnimationView animation;
    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View itemView) {
        super(itemView);
        this.adapter = categoryAdapter;
        this.image = itemView.findViewById(R.id.image);
        this.progress = itemView.findViewById(R.id.progress);
        this.animation = itemView.findViewById(R.id.animation);
        itemView.setOnClickListener(new o0_2(this, categoryAdapter, 7));
    }
}
