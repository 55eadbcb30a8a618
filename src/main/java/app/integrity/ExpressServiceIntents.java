/*
 * Holds the intent that binds to the express integrity service inside com.android.vending.
 */
package app.integrity;

import android.content.Intent;

public abstract class ExpressServiceIntents {
    public static final Intent bindIntent = new Intent("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE")
            .setPackage("com.android.vending");
}
