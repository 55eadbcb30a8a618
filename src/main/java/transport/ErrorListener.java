package transport;

/**
 * Defines callback for handling errors.
 */
public interface ErrorListener {
    /**
     * Receives the exception behind a failure.
     */
    void onError(Exception exception);
}
