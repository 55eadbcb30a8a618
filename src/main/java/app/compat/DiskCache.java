package app.compat;

import java.io.File;

/**
 * The disk LRU cache (Glide's bundled DiskLruCache) whose entries CacheEntry describes: the
 * directory holding the entry files and the number of values per key.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
