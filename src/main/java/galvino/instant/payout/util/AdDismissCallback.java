package galvino.instant.payout.util;

/**
 * Callback interface for when an ad is dismissed or fails to load
 */
public interface AdDismissCallback {
    /**
     * Runs when the ad closes, fails to load, or fails to display.
     */
    void onAdDismiss();
}
