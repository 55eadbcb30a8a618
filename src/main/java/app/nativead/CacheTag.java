package app.nativead;

import java.lang.reflect.Method;

/**
 * One subscriber method (greenrobot EventBus's SubscriberMethod, bundled under this name): the
 * method and its event type; two are equal when their method strings ("Class#method(Event") are.
 */
public final class CacheTag {
    public final Method method;
    public final Class<?> eventType;
    public final String key;

    public CacheTag(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
        this.key = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof CacheTag && key.equals(((CacheTag) other).key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
