// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): the result
// intent gives back the account it carries (or the StandInAccount one when it carries none);
// no intent at all is a cancelled sign-in (ApiException, status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.StandInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign in cancelled")));
        }
        String id = data.getStringExtra(GoogleSignInClient.EXTRA_ID);
        if (id == null) {
            id = StandInAccount.id();
            return Tasks.forResult(new GoogleSignInAccount(id, StandInAccount.email(), StandInAccount.name(),
                    StandInAccount.photo(), StandInAccount.idToken(id)));
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInClient.EXTRA_NAME),
                data.getStringExtra(GoogleSignInClient.EXTRA_PHOTO),
                data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN)));
    }
}
