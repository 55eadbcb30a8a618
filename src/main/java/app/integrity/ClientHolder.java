/*
 * Wraps one IntegrityManager so it can be passed around as a single value.
 */
package app.integrity;

public final class ClientHolder {
    public final IntegrityManager client;

    public ClientHolder(IntegrityManager client) {
        this.client = client;
    }
}
