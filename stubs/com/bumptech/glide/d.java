package com.bumptech.glide;

// Stands in for Kotlin's collection-to-array helpers (kotlin.jvm.internal.CollectionToArray.toArray)
// that the shrunk build merged under this shortened name; app.unsigned.UShortArray calls them.

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

public final class d {
    private d() {
    }

    public static Object[] W(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] X(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
