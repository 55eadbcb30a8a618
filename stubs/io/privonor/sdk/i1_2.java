// Stand-in for the Privonor SDK's constants (shortened name i1_2): the event date format and log tag.
package io.privonor.sdk;

import java.time.format.DateTimeFormatter;

public final class i1_2 {
    public static final DateTimeFormatter a = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    public static final String b = "Privonor";
}
