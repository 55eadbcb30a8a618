// Stand-in for the Privonor SDK's error report (shortened name c2_2): f() writes it to the Android log.
package io.privonor.sdk;

import android.util.Log;

public final class c2_2 {
    public final String name;
    public String e;
    public Throwable f;

    public c2_2(String name) {
        this.name = name;
    }

    public void f() {
        Log.e("Privonor", name + ": " + e, f);
    }
}
