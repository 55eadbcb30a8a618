/*
 * Two-method callback where onSuccess receives the result data and onError receives the exception.
 */
package app.errors;

public interface Callback2 {

    void onSuccess(Object data);

    void onError(Exception exception);
}
