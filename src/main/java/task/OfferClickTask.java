package task;

import android.os.AsyncTask;

import app.partner.db.PartnerAppRepository;

import entities.EventListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saves offers into the PartnerApps table off the main thread. Mode 1: the offer the user just
 * clicked on the wall (OfferWallJsBridge); mode 0: the same offer again once the server has
 * confirmed its start (CallbackDispatcher). Both replace the row with the same task_offer_id.
 * (The code also names this worker.OfferClickTask.)
 */
public final class OfferClickTask extends AsyncTask<EventListener, Void, Void> {
    public final PartnerAppRepository repository;
    public final int mode;

    public OfferClickTask(PartnerAppRepository repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    protected Void doInBackground(EventListener... offers) {
        try {
            if (this.repository != null && offers != null && offers.length > 0) {
                this.repository.insertAll(new ArrayList<>(Arrays.asList(offers)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
