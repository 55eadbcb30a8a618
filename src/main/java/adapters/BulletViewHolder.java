/*
 * Holds the one text view of a bullet row, looked up once per holder so BulletAdapter can set its
 * text on each bind.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

public final class BulletViewHolder extends RecyclerView.ViewHolder {

      public final TextView bulletText;

      public BulletViewHolder(@NonNull View view) {
            super(view);
            bulletText = view.findViewById(R.id.text_bullet);
      }
}
