package settings;

/** Holds a size setting (the script bridge's cache size). */
public class SettingsHolder implements inject.Provider {
    public final int size;

    public SettingsHolder(int size) {
        this.size = size;
    }

    // As a provider (EventBuilder's graph) it hands out itself.
    @Override
    public Object get() {
        return this;
    }
}
