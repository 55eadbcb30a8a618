// Stand-in for a Play Integrity internal (shortened com.google.android.play.integrity.internal.ad):
// the remote-call failure that the app maps to a StandardIntegrityException.
package com.google.android.play.integrity.internal;

public class ad extends Exception {
    public ad(String message, Throwable cause) {
        super(message, cause);
    }
}
