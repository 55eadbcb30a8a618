// Stand-in for Google Sign-In's account picker (com.google.android.gms.auth.api.signin.internal.SignInHubActivity):
// it returns at once, RESULT_OK, with the account the sign-in intent carries.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (getIntent().getExtras() != null) result.putExtras(getIntent().getExtras());
        setResult(RESULT_OK, result);
        finish();
    }
}
