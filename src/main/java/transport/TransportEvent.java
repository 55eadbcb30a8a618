/*
 * Immutable pairing of a payload with its priority; both are required and non-null. Equality and
 * hashing combine the two fields, and the text form always prints code as null.
 */
package transport;

import com.google.android.datatransport.Priority;

/**
 * An event which includes a payload and the priority of the event.
 */
public final class TransportEvent {
    public final Object payload;
    public final Priority priority;

    public TransportEvent(Object payload, Priority priority) {
        // The payload is checked before the priority, so an event with both null reports the
        // payload error.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportEvent) {
            TransportEvent that = (TransportEvent) o;
            that.getClass();
            // Both fields are non-null by construction, so these equals calls cannot throw.
            return this.payload.equals(that.payload) && this.priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload's hash is XORed with a fixed constant, multiplied by 1000003, then XORed
        // with the priority's hash, so equal events always hash alike.
        int h = this.payload.hashCode() ^ 0xd5009d89;
        h *= 1000003;
        h ^= this.priority.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Event{code=" + ((Object) null) + ", payload=" + payload + ", priority=" + priority + "}";
    }
}
