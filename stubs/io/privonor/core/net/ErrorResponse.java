package io.privonor.core.net;

/**
 * Stands in for the Privonor SDK's parsed error answer of its error-report upload
 * (app.errors.HttpResult keeps one beside the status code and body).
 */
public class ErrorResponse {
    public String message;

    @Override
    public String toString() {
        return "ErrorResponse{message=" + message + "}";
    }
}
