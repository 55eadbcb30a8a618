package com.bumptech.glide;

// Stands in for DiskLruCache.Editor (Glide's bundled disk LRU cache) under the shrunk build's
// shortened name: the type of app.compat.CacheEntry.editor, the edit in progress on an entry.
// No member of it is called.

public final class i_2 {
    /** The entry being edited. */
    public final Object entry;
    /** Which values of the entry this edit has written. */
    public final boolean[] written;

    public i_2(Object entry, int valueCount) {
        this.entry = entry;
        this.written = new boolean[valueCount];
    }
}
