package debugging;

/** Switches on the script bridge's log lines. */
public final class DebugFlags {
    public static boolean enabled;
}
