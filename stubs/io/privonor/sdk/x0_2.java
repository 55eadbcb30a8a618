// Stand-in for the Privonor SDK's stored event (shortened name x0_2): key n, time v, value x.
package io.privonor.sdk;

public final class x0_2 {
    public String n;
    public long v;
    public String x;
}
