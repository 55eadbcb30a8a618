package request;

import com.google.firebase.auth.l_2;

/**
 * Clears the client's stored payload in the background.
 */
public final class RefreshTask extends CallbackTask {
    public RefreshTask(l_2 client) {
        super(client);
    }


    @Override
    public final Object doInBackground(Object[] objects) {
        client.b(null);
        return null;
    }

}
