package tracking;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import session.Subscription;

/** The process-wide list of payload subscribers (request.SendTask publishes to them). */
public final class SubscriberRegistry {
    public static SubscriberRegistry instance = new SubscriberRegistry();

    public final Collection<Subscription> subscriptions = new CopyOnWriteArrayList<>();
}
