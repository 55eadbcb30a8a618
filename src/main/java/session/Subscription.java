package session;

/** One subscriber of published payloads: its id and where payloads go. */
public final class Subscription {
    public final Object id;
    public final Publisher publisher;

    public Subscription(Object id, Publisher publisher) {
        this.id = id;
        this.publisher = publisher;
    }

    public interface Publisher {
        void publishPayload(String json, long timestamp);

        void publishChangedPayload(String json, long timestamp);
    }
}
