package app.compat;

import com.bumptech.glide.i_2;

import java.io.File;

/**
 * Per-key record of a DiskCache entry, with one length and one clean and dirty file per value
 * index.
 */
public final class CacheEntry {
    public final DiskCache cache;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public i_2 editor;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(DiskCache cache, String str) {
        this.cache = cache;
        this.key = str;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // File names are the key, a dot and the value index, with ".tmp" added for the dirty copy.
        // Example: key "abc" with valueCount 2 gives abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append('.');
        int length = stringBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            stringBuilder.append(i);
            this.cleanFiles[i] = new File(cache.directory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, stringBuilder.toString());
            // Cuts back to "key." so each index starts from the same prefix.
            stringBuilder.setLength(length);
        }
    }

    public final String joinLengths() {
        StringBuilder stringBuilder = new StringBuilder();
        for (long append : this.lengths) {
            // Each length is preceded by a space. Example: lengths {3, 10} give " 3 10", and no
            // lengths give "".
            stringBuilder.append(' ');
            stringBuilder.append(append);
        }
        return stringBuilder.toString();
    }
}
