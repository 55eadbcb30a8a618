package executor;

import io.privonor.protection.core.k_2;

public final class ApiResult {
    public final int code;
    public final String response;
    public final k_2 error;

    public final String toString() {
        // Headers are always printed as null; this class holds no headers.
        return "Result{code=" + code + ", response='" + response + "', errorResponse=" + error + ", headers=" + ((Object) null) + "}";
    }

    public ApiResult(int code, String response, k_2 error) {
        this.code = code;
        this.response = response;
        this.error = error;
    }
}
