// Stand-in helper for Google Sign-In and Firebase Auth: the one account they sign in with, read
// from a system property, else the environment, else a plain default:
//   payout.account.name  / PAYOUT_ACCOUNT_NAME   (default "Test User")
//   payout.account.email / PAYOUT_ACCOUNT_EMAIL  (default "test.user@example.com")
//   payout.account.id    / PAYOUT_ACCOUNT_ID     (default "100000000000000000001")
//   payout.account.photo / PAYOUT_ACCOUNT_PHOTO  (default none)
package com.google.android.gms.auth.api.signin.internal;

import static payout.server.PayoutServer.setting;

public final class StandInAccount {
    private StandInAccount() {
    }

    public static String name() {
        return setting("payout.account.name", "PAYOUT_ACCOUNT_NAME", "Test User");
    }

    public static String email() {
        return setting("payout.account.email", "PAYOUT_ACCOUNT_EMAIL", "test.user@example.com");
    }

    public static String id() {
        return setting("payout.account.id", "PAYOUT_ACCOUNT_ID", "100000000000000000001");
    }

    /** A photo url, or null when none is set. */
    public static String photo() {
        return setting("payout.account.photo", "PAYOUT_ACCOUNT_PHOTO", null);
    }

    /** The id token the stand-in account carries; the Firebase Auth stand-in accepts any non-empty one. */
    public static String idToken(String id) {
        return "stand-in-id-token." + id;
    }
}
