/*
 * Holds an HTTP status code, a response body and an ErrorResponse, with a debug string form and a
 * success test.
 */
package app.errors;

import io.privonor.core.net.ErrorResponse;

public final class HttpResult {
    public final int           code;
    public final String        response;
    public final ErrorResponse errorResponse;

    public HttpResult(int code, String response, ErrorResponse errorResponse) {
        this.code          = code;
        this.response      = response;
        this.errorResponse = errorResponse;
    }

    @Override
    public final String toString() {
        // Produces Result{code=..., response='...', errorResponse=..., headers=null}.
        StringBuilder builder = new StringBuilder("Result{code=");
        builder.append(this.code);
        builder.append(", response='");
        builder.append(this.response);
        builder.append('\'');
        builder.append(", errorResponse=");
        builder.append(this.errorResponse);
        builder.append(", headers=");
        // The headers slot always prints as null.
        builder.append((Object) null);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Success means a 2xx code, so 204 passes while 199 and 300 fail.
     */
    public final boolean isSuccessful() {
        return 200 <= this.code && this.code < 300;
    }
}
