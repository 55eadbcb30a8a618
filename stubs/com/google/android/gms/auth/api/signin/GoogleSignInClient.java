// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient): the
// sign-in intent opens the stand-in picker (SignInHubActivity), which returns at once; the intent
// itself carries the account (StandInAccount), so handing it back as the result data works too.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.StandInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String EXTRA_ID = "stand_in_account_id";
    static final String EXTRA_EMAIL = "stand_in_account_email";
    static final String EXTRA_NAME = "stand_in_account_name";
    static final String EXTRA_PHOTO = "stand_in_account_photo";
    static final String EXTRA_ID_TOKEN = "stand_in_account_id_token";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        String id = StandInAccount.id();
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_EMAIL, StandInAccount.email());
        intent.putExtra(EXTRA_NAME, StandInAccount.name());
        intent.putExtra(EXTRA_PHOTO, StandInAccount.photo());
        // Like the real SDK, an id token only when the options asked for one.
        if (options.getServerClientId() != null) intent.putExtra(EXTRA_ID_TOKEN, StandInAccount.idToken(id));
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
