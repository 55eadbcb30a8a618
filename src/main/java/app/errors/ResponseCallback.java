/*
 * Receives an HttpResult when a response arrives, or the exception on failure.
 */
package app.errors;

public interface ResponseCallback {

    void onResponse(HttpResult result);

    void onError(Exception exception);
}
