// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): signInWithCredential
// completes successfully at once with the StandInAccount user (name, e-mail, id from the run's
// settings) when the credential carries an id token, and fails when it carries none.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.internal.StandInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthProvider.GoogleAuthCredential) {
            String idToken = ((GoogleAuthProvider.GoogleAuthCredential) credential).getIdToken();
            if (idToken == null || idToken.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("The supplied auth credential has no id token"));
            }
        }
        final FirebaseUser user = new FirebaseUser(StandInAccount.id(), StandInAccount.name(),
                StandInAccount.email(), StandInAccount.photo());
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }
}
