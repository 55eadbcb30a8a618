/*
 * Binds each CategoryModel section into layout_offerwall_baneer_layout2: an optional, optionally
 * coloured title, a background image or Lottie animation, a countdown to the model's end date, and
 * a nested vertical list of the model's data rendered by CategoryListAdapter. The timers map ties
 * each holder to its running ViewCountdownTimer. A rebind cancels that holder's old timer before
 * starting a new one, so one recycled view is never driven by two countdowns.
 */
package adapters;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CountdownAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList items;
    /**
     * Overwritten on every bind, so it holds the end date of the most recently bound row with one.
     */
    public String endDate;

    /**
     * Keyed by holder identity. Entries are replaced or removed only in onBindViewHolder.
     */
    private final Map<RecyclerView.ViewHolder, ViewCountdownTimer> timers = new HashMap<>();

    public CountdownAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        new UrlControl(activity);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_offerwall_baneer_layout2,
                parent, false);
        return new ListHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListHolder vh = (ListHolder) holder;
        ArrayList list = items;
        CategoryModel model = (CategoryModel) list.get(position);
        Activity act = activity;

        if (model.getTitle() != null && !model.getTitle().isEmpty()) {
            vh.titleText.setVisibility(View.VISIBLE);
            vh.titleText.setText(model.getTitle());
        } else {
            vh.titleText.setVisibility(View.GONE);
        }

        ViewCountdownTimer previousTimer = timers.remove(vh);
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        if (model.getEndDate() != null) {
            endDate = model.getEndDate();

            long now = System.currentTimeMillis();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Stays 0 when parsing fails, so millis becomes minus the current time and the timer
            // starts with a negative length.
            long endTime = 0;
            try {
                java.util.Date parsedDate = dateFormat.parse(endDate);
                endTime = parsedDate.getTime();
                System.out.println("Date in milli :: " + endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Remaining time in milliseconds. For example, an end time one hour ahead gives
            // 3,600,000, and a past end time gives a negative value.
            long millis = endTime - now;

            // A new timer starts on every bind, after the holder's previous timer is cancelled.
            ViewCountdownTimer timer = new ViewCountdownTimer(this, millis, vh, 1);
            timers.put(vh, timer);
            timer.start();
        }

        if (model.getTitleColor() != null && !model.getTitleColor().isEmpty()) {
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse. The exception is not caught here.
            vh.titleText.setTextColor(Color.parseColor(model.getTitleColor()));
        }

        String bgImage = model.getBgImage();
        if (bgImage != null) {
            if (model.getBgImage().contains(".json")) {
                vh.image.setVisibility(View.GONE);
                vh.animation.setVisibility(View.VISIBLE);
                vh.animation.setAnimationFromUrl(model.getBgImage());
                vh.animation.setRepeatCount(LottieDrawable.INFINITE);
                // Old animator listeners are removed first so a recycled view does not collect one
                // more listener on each bind.
                vh.animation.removeAllAnimatorListeners();
                vh.animation.addAnimatorListener(new app.handlers.LottieLoadListener(this, 2));
            } else {
                vh.image.setVisibility(View.VISIBLE);
                vh.animation.setVisibility(View.GONE);
                Glide.with(act).load(model.getBgImage())
                        .listener(new app.handlers.ImageLoadListener(5, this, vh))
                        .into(vh.image);
            }
        }

        // A new nested adapter and layout manager are created on each bind for this section's data
        // list.
        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(act, model.getData());
        vh.listView.setLayoutManager(new LinearLayoutManager(act, RecyclerView.VERTICAL, false));
        vh.listView.setAdapter(categoryListAdapter);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
