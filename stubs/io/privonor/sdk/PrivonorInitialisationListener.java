// Stands in for the Privonor offer-wall SDK's init listener
// (galvino.instant.payout.util.OfferwallInitListener is the app's).
package io.privonor.sdk;

public interface PrivonorInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
