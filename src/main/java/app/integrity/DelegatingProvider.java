package app.integrity;

import inject.Provider;

/**
 * Builds a value from two other providers, picked by mode (EventBuilder's graph). Mode 1: the
 * creation context, the app context (first) with the settings (second); mode 0: the transport
 * pair, the creation context (first) with the metadata registry (second). Both give the two
 * values as a two-element array, first then second.
 */
public final class DelegatingProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final int mode;

    public DelegatingProvider(Provider first, Provider second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object get() {
        return new Object[]{this.first.get(), this.second.get()};
    }
}
