// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the
// token task completes at once with a fixed token (system property payout.fcm.token or
// environment PAYOUT_FCM_TOKEN, else a plain default).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = System.getProperty("payout.fcm.token");
        if (token == null) token = System.getenv("PAYOUT_FCM_TOKEN");
        return Tasks.forResult(token != null ? token : "stand-in-fcm-token");
    }
}
