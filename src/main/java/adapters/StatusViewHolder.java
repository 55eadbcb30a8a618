/*
 * Looks up the title, subtitle, root container and status icon of one status row; it has no
 * behaviour of its own.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    public final TextView title, subtitle;
    public final RelativeLayout container;
    public final ImageView icon;

    public StatusViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        container = itemView.findViewById(R.id.root);
        icon = itemView.findViewById(R.id.statusIcon);
    }
}
