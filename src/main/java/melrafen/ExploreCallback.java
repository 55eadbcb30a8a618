/*
 * Handles the Retrofit result of an explore request in one of two modes set by action. Action 0
 * ignores the body and only asks the fragment to reload its tasks when the response succeeds. Any
 * other action turns a successful JSON body into an ExploreResponse for the fragment. On error it
 * shows a toast with the server's message when one can be read, and the default text otherwise.
 */
package melrafen;

import android.widget.Toast;

import app.analytics.StringHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.melrafen.ExploreFragment;

import java.io.IOException;

import model.ExploreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExploreCallback implements Callback {
    /**
     * Shown when an error body has no readable message, and for every transport failure when
     * action is not 0.
     */
    private static final String DEFAULT_ERROR = "Failed to get data. Please try again later.";
    public final ExploreFragment fragment;
    public final int action;

    public ExploreCallback(ExploreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, final Response response) {
        String errorMessage = DEFAULT_ERROR;

        switch (action) {
            case 0:
                // A non-2xx code does nothing in this mode: no reload and no message.
                if (response.isSuccessful()) {
                    int responseCode = response.code();

                    fragment.loadTasks();
                } else {
                    int responseCode = response.code();
                }
                return;
            default:
                String str;
                // A 2xx response with a null body falls to the error branch; its errorBody is
                // null, so the default message is shown.
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject responseJson = (JsonObject) response.body();
                    // Skipped once the fragment is detached, so a late response does not update a
                    // fragment that has left the screen.
                    if (fragment.isAdded()) {
                        // The list arrived: the tab stops its placeholders (the shrunk build cut this
                        // path down to a throw).
                        fragment.onTasksLoaded(new Gson().fromJson(responseJson, ExploreResponse.class));
                    }
                } else {
                    if (response.errorBody() != null) {
                        // An error body that cannot be read or is not a JSON object keeps the
                        // default message.
                        try {
                            str = response.errorBody().string();
                            JsonParser parser = new JsonParser();
                            JsonObject errorJson = parser.parse(str).getAsJsonObject();

                            // For example, {"message":"Limit reached"} shows "Limit reached"; an
                            // object without that key keeps the default.
                            if (errorJson.has("message")) {
                                errorMessage = errorJson.get("message").getAsString();
                            }
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    // Toasts need the fragment's context, which is only there while the fragment
                    // is added.
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Action 0 shows nothing on failure, as in onResponse.
        if (action != 0 && fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), DEFAULT_ERROR, Toast.LENGTH_SHORT).show();
        }
    }
}
