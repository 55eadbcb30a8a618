/*
 * Sets the clicked view's alpha back to 1, so the view is drawn fully opaque after every tap.
 */
package app.handlers;

import android.view.View;

import galvino.instant.payout.activity.Quick_MainActivity;

public final class AlphaResetClickListener implements View.OnClickListener {

    public AlphaResetClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int secondsOnPage = Quick_MainActivity.secondsOnPage;
        view.setAlpha(1f);
    }
}
