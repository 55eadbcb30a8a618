// Stand-in for the Privonor offer-wall SDK's listener of offer-wall opens and closes.
package io.privonor.sdk;

public interface PrivonorOfferwallListener {
    void onOfferwallOpened(String offerwallId);

    void onOfferwallClosed(String offerwallId);
}
