/*
 * Immutable key that bundles an item list, a separator character, a weight, a name and a tag.
 */
package store;

import androidx.core.text.a_2;

import java.util.ArrayList;
import java.util.List;

public final class QueryKey {
    public final List items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String tag;

    public QueryKey(ArrayList items, char separator, double weight, String name, String tag) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    // Hash over separator, tag and name only.
    @Override
    public final int hashCode() {
        // The separator times 31 is passed with the tag to a helper, and the name's hash is added
        // to the result. A null name throws NullPointerException here.
        int i = this.separator * 31;
        int tagHash = a_2.c(this.tag, i, 31);
        return this.name.hashCode() + tagHash;
    }
}
