/*
 * Plays several roles through one Object field chosen by the constructor. That field is the split
 * SDK version list, a map of string values, the AppExecutors holder behind getExecutor, or a
 * ResponseCallback. The map form turns values into strings through put2. The static instance gives
 * shared access to the executor form.
 */
package app.errors;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ExtraMap {
    public static volatile ExtraMap instance;
    public final Object data;

    // 1: split SDK version parts, 3: string map, otherwise the executors
    public ExtraMap(int i) {
        if (i != 1) {
            if (i != 3) {
                this.data = new AppExecutors();
                return;
            }
            this.data = new HashMap();
            return;
        }
        this.data = kotlin.text.StringsKt.split("2.2.2", new String[]{"."}, false, 0);
    }

    public static ExtraMap getInstance() {
        // Created lazily on the first call, in the executor form.
        if (instance == null) {
            instance = new ExtraMap(0);
        }
        return instance;
    }

    public final ExecutorService getExecutor(io.privonor.core.net.ExecutorType executorType) {
        // Ordinal 0 maps to the io pool and 2 to the event queue; every other value, including 1,
        // maps to the disk thread.
        switch (executorType.ordinal()) {
            case 0:
                ((AppExecutors) this.data).getClass();
                return AppExecutors.ioExecutor;
            case 2:
                ((AppExecutors) this.data).getClass();
                return AppExecutors.eventQueue;
        }
        ((AppExecutors) this.data).getClass();
        return AppExecutors.diskIoExecutor;
    }

    public ExtraMap(ResponseCallback responseCallback) {
        this.data = responseCallback;
    }

    public ExtraMap(HashMap map) {
        this.data = new HashMap();
        if (map == null) return;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put2(entry.getValue(), (String) entry.getKey());
        }
    }

    /**
     * Values are stored as their toString, with null becoming the string null; for example
     * put2(42, count) stores 42.
     */
    public final void put2(Object obj, String name) {
        if (!com.bumptech.glide.c_2.k(name)) {
            ((HashMap) this.data).put(name, obj != null ? obj.toString() : "null");
        }
    }

    /**
     * Entries copied later replace earlier ones with the same key.
     */
    public final void putAll2(ExtraMap extraMap) {
        if (extraMap == null) return;
        HashMap map = (HashMap) extraMap.data;
        if (map == null) return;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            put2(entry.getValue(), key);
        }
    }

    public ExtraMap(ExtraMap extraMap) {
        this.data = new HashMap();
        ((HashMap) this.data).putAll((HashMap) extraMap.data);
    }
}
