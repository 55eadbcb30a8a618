// Stands in for the Privonor offer-wall SDK's exception for use before its init.
package io.privonor.sdk;

public class PrivonorNotInitializedException extends PrivonorException {
    public PrivonorNotInitializedException(String message) {
        super(message);
    }
}
