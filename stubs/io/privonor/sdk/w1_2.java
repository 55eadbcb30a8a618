// Stands in for the Privonor SDK's s2s click result (shortened name w1_2): a the event value, b the
// click URL to open.
package io.privonor.sdk;

public final class w1_2 {
    public final String a;
    public final String b;

    public w1_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
