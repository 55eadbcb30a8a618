package factory;

import inject.Provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Provider factory picked by number. Case 21 (EventBuilder): the metadata registry of the events,
 * a map started from the creation context its source provider gives (key "creationContext").
 */
public final class FactoryProvider implements Provider {
    public final Provider source;
    public final int kind;

    public FactoryProvider(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Map<String, Object> registry = new HashMap<>();
        registry.put("creationContext", this.source.get());
        return registry;
    }
}
