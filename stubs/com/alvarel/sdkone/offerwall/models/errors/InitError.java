// Stands in for the AlvaRel offer-wall SDK's init error.
package com.alvarel.sdkone.offerwall.models.errors;

public class InitError {
    public final String message;

    public InitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
