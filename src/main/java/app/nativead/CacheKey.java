/*
 * Serves as a hash key pairing a target object with a CacheTag, plus a volatile valid flag that
 * starts true.
 */
package app.nativead;

public final class CacheKey {

    public final Object target;
    public final CacheTag tag;
    public volatile boolean valid;

    public CacheKey(Object obj, CacheTag reflectionMeta) {
        this.target = obj;
        this.tag = reflectionMeta;
        this.valid = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            if (this.target == other.target && this.tag.equals(other.tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums the target's own hashCode and the tag key's hash, while equals compares target by
        // identity and tag by equals.
        return this.target.hashCode() + this.tag.key.hashCode();
    }
}
