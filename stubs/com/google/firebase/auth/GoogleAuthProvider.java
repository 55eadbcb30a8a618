// Stand-in for Firebase Auth (com.google.firebase.auth.GoogleAuthProvider): a Google credential
// holding the id token.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }

    /** The credential getCredential makes (the real SDK's GoogleAuthCredential). */
    public static final class GoogleAuthCredential extends AuthCredential {
        private final String idToken;
        private final String accessToken;

        GoogleAuthCredential(String idToken, String accessToken) {
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        public String getIdToken() {
            return idToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Override
        public String getSignInMethod() {
            return PROVIDER_ID;
        }
    }
}
