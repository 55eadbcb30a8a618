/*
 * Holds a request's status code, response body and parsed error as fixed values; toString always
 * prints headers as null.
 */
package executor;

import io.privonor.core.net.ErrorResponse;

public final class ApiResult {
    public final int code;
    public final String response;
    public final ErrorResponse error;

    public final String toString() {
        return "Result{code=" + code + ", response='" + response + "', errorResponse=" + error + ", headers=" + ((Object) null) + "}";
    }

    public ApiResult(int code, String response, ErrorResponse error) {
        this.code = code;
        this.response = response;
        this.error = error;
    }
}
