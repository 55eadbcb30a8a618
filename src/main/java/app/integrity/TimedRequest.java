/*
 * Pairs a client holder with the time a request was made and its timeout in milliseconds.
 */
package app.integrity;

public final class TimedRequest {
    public final ClientHolder holder;

    public final long requestTime;

    public final long timeoutMillis;

    public TimedRequest(ClientHolder holder, long requestTime, long timeoutMillis) {
        this.holder = holder;
        this.requestTime = requestTime;
        this.timeoutMillis = timeoutMillis;
    }
}
