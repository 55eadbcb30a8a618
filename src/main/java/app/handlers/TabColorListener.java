package app.handlers;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;

/**
 * Colors two fixed tab positions, 0 and 1. Tabs at any other position get no styling.
 */
public final class TabColorListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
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
     * Tab left: white text and no background (the plain style setupTab1 gives tab 1).
     */
    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // Access the tab position and apply changes to the correct TextView
        if (tab.getPosition() == 0) {
            // Set the text color for the tab text
            tabTextView.setTextColor(activity.getColor(R.color.white));
            // Remove the background of the LinearLayout
            tabIndicatorFirst.setBackground(null);
        }

        // The second tab's text comes from the activity's overviewTabTitle, not the stored
        // tabTextView.
        if (tab.getPosition() == 1) {
            // Set text color for the second tab
            activity.overviewTabTitle.setTextColor(activity.getColor(R.color.white));
            // Remove background for the second tab
            tabIndicatorSecond.setBackground(null);
        }
    }

    /**
     * Tab chosen: tint-colored text and the setting-item background.
     */
    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // Access the tab position and apply changes to the correct TextView
        if (tab.getPosition() == 0) {
            // Reset the text color for the unselected tab text
            tabTextView.setTextColor(activity.getColor(R.color.colorIconTint));
            // Set the background for the LinearLayout
            Drawable getDrawable = activity.getResources().getDrawable(R.drawable.bg_setting_item);
            // A new drawable is loaded each time a tab is unselected.
            tabIndicatorFirst.setBackground(getDrawable);
        }

        if (tab.getPosition() == 1) {
            // Reset text color for the second tab
            activity.overviewTabTitle.setTextColor(activity.getColor(R.color.colorIconTint));
            // Reset background for the second tab
            Drawable getDrawable = activity.getResources().getDrawable(R.drawable.bg_setting_item);
            tabIndicatorSecond.setBackground(getDrawable);
        }
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
