/*
 * Value object for a prepare request, identified only by its cloud project number, so two requests
 * with the same number are equal and hash alike.
 */
package app.integrity;

import app.analytics.StringHelper;

public final class PrepareIntegrityTokenRequest {
    public final long cloudProjectNumber;

    public PrepareIntegrityTokenRequest(long cloudProjectNumber) {
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PrepareIntegrityTokenRequest) {
            long cloudProjectNumber;
            cloudProjectNumber = ((PrepareIntegrityTokenRequest)other).cloudProjectNumber;
            return this.cloudProjectNumber == cloudProjectNumber;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit number into 32 bits by XOR of its halves, then XORs with 1000003;
        // number 5 gives 5 ^ 1000003 = 1000006.
        return (1000003 ^ (int)(cloudProjectNumber ^ cloudProjectNumber >>> 32));
    }

    @Override
    public final String toString() {
        return StringHelper.appendLongString(new StringBuilder("PrepareIntegrityTokenRequest{cloudProjectNumber="), cloudProjectNumber, "}");
    }
}
