package app.handlers;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;

/**
 * Colors two fixed tab positions, 0 and 1. Tabs at any other position get no styling.
 */
public final class TabColorListener implements p2.d {
    public final Q_ReferAndEarnPointActivity activity;
    public final TextView tabTextView; // Store the TextView
    public final LinearLayout tabIndicatorFirst; // Store the LinearLayout for first tab
    public final LinearLayout tabIndicatorSecond; // Store the LinearLayout for second tab

    // Constructor to initialize activity, tabTextView, and LinearLayouts
    public TabColorListener(Q_ReferAndEarnPointActivity activity, TextView tabTextView,
                            LinearLayout tabIndicatorFirst, LinearLayout tabIndicatorSecond) {
        this.activity = activity;
        this.tabTextView = tabTextView;
        this.tabIndicatorFirst = tabIndicatorFirst;
        this.tabIndicatorSecond = tabIndicatorSecond;
    }

    /**
     * Selected tab: white text and no background.
     */
    @Override
    public void a(p2.g_2 tab) {
        // Access the tab position and apply changes to the correct TextView
        if (tab.d == 0) {
            // Set the text color for the tab text
            tabTextView.setTextColor(activity.getColor(R.color.white));
            // Remove the background of the LinearLayout
            tabIndicatorFirst.setBackground(null);
        }

        // The second tab's text comes from the activity's overviewTabTitle, not the stored
        // tabTextView.
        if (tab.d == 1) {
            // Set text color for the second tab
            activity.overviewTabTitle.setTextColor(activity.getColor(R.color.white));
            // Remove background for the second tab
            tabIndicatorSecond.setBackground(null);
        }
    }

    /**
     * Unselected tab: tint-colored text and the setting-item background.
     */
    @Override
    public void b(p2.g_2 tab) {
        // Access the tab position and apply changes to the correct TextView
        if (tab.d == 0) {
            // Reset the text color for the unselected tab text
            tabTextView.setTextColor(activity.getColor(R.color.colorIconTint));
            // Set the background for the LinearLayout
            Drawable getDrawable = activity.getResources().getDrawable(R.drawable.bg_setting_item);
            // A new drawable is loaded each time a tab is unselected.
            tabIndicatorFirst.setBackground(getDrawable);
        }

        if (tab.d == 1) {
            // Reset text color for the second tab
            activity.overviewTabTitle.setTextColor(activity.getColor(R.color.colorIconTint));
            // Reset background for the second tab
            Drawable getDrawable = activity.getResources().getDrawable(R.drawable.bg_setting_item);
            tabIndicatorSecond.setBackground(getDrawable);
        }
    }

    @Override
    public void c() {
    }
}
