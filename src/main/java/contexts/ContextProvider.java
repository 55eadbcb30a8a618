package contexts;

import android.content.Context;

import inject.Provider;

/** Hands out the context it was built with (the root of EventBuilder's provider graph). */
public final class ContextProvider implements Provider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
