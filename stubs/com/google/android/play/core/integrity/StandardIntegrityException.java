// Stand-in for Play Integrity (com.google.android.play.core.integrity.StandardIntegrityException).
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StandardIntegrityException extends ApiException {
    private final int errorCode;

    public StandardIntegrityException(int errorCode, Throwable cause) {
        super(new Status(errorCode, "Standard Integrity API error (" + errorCode + ")"));
        this.errorCode = errorCode;
        if (cause != null) initCause(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
