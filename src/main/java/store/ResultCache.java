/*
 * Process-wide singleton holding at most twenty entries in an LRU cache.
 */
package store;

import androidx.collection.LruCache;

import caching.CacheEntry;

public final class ResultCache {
    public static final ResultCache INSTANCE = new ResultCache();
    public final LruCache cache = new LruCache(20);

    public final CacheEntry lookup(String key) {
        // A null key returns null instead of reaching LruCache, which rejects null keys.
        if (key == null) {
            return null;
        }
        return (CacheEntry) this.cache.get(key);
    }
}
