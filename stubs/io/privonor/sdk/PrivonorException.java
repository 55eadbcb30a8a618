// Stands in for the Privonor offer-wall SDK's checked exception (its message says why the offer
// wall cannot open, e.g. "no content available").
package io.privonor.sdk;

public class PrivonorException extends Exception {
    public PrivonorException(String message) {
        super(message);
    }
}
