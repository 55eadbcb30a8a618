package inject;

/**
 * Asks its delegate once and hands the same value to every later call (double-checked, so two
 * threads never build two values).
 */
public final class CachedProvider implements Provider {
    private static final Object UNSET = new Object();
    private volatile Provider delegate;
    private volatile Object value = UNSET;

    public CachedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                if (result == UNSET) {
                    result = this.delegate.get();
                    this.value = result;
                    // The value is kept, so the delegate can go.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
