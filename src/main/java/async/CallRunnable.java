package async;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import app.analytics.CallbackDispatcher;

import retrofit2.Call;

/**
 * Merged Runnable that starts a Melrafen tab's list call off the main thread. Case 15: the
 * Completed tab (answer to CallbackDispatcher mode 5); case 16: the Pending tab (mode 6).
 */
public final class CallRunnable implements Runnable {
    public final int mode;
    public final Fragment fragment;
    public final Call<JsonObject> call;

    public CallRunnable(int mode, Fragment fragment, Call<JsonObject> call) {
        this.mode = mode;
        this.fragment = fragment;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 15:
                call.enqueue(new CallbackDispatcher(fragment, 5));
                return;
            default:
                call.enqueue(new CallbackDispatcher(fragment, 6));
        }
    }
}
