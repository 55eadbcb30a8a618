package logging;

import android.util.Log;

/** Warning log of the animation kit (EventBuilder's asset-manager role). */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        Log.w("LOTTIE", message);
    }
}
