package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import api.UploadService;

import com.google.gson.Gson;
import com.valmenex.ValmeNex;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import crypto.Decryptor;

import network.ServiceFactory;

import org.json.JSONObject;

import util.DeviceInfo;

/**
 * Reports an offer's progress to the offer-wall kit's server as soon as it is built. Kind 0: the
 * timed (custom tab) offer opened from the wall at `position` has run its countdown; kind 1: the
 * usage of the offer's app has been seen (PendingCountdownTimer) or its playtime reached
 * (fetch.FetchListener). The answer comes back through CallbackDispatcher modes 1 and 2.
 */
public final class OfferLoader {
    public final Context context;
    public final String offer;
    public final int id;
    public final int kind;
    public final Decryptor decryptor = new Decryptor(5);

    public OfferLoader(Context context, String offer, int id, int kind) {
        this.context = context;
        this.offer = offer;
        this.id = id;
        this.kind = kind;
        try {
            SharedPreferences sp = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
            int random = DeviceInfo.randomInt();
            JSONObject body = new JSONObject();
            body.put("GHJKAO", offer);
            body.put(kind == 0 ? "POSITION" : "TASK_OFFER_ID", id);
            body.put("EDRFTGP", kind);
            fetch.FetchListener.putIds(body, sp, context, random);
            ServiceFactory.getInstance().create(UploadService.class)
                    .progress(sp.getString("USER_ID", ""), String.valueOf(random), Decryptor.encode(this.decryptor.encrypt(body.toString())))
                    .enqueue(new CallbackDispatcher(this, kind == 0 ? 1 : 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A confirmed report ("1") shows the server's message; on the wall's own screen (kind 0) the
     * wall is loaded again so the offer shows its new state.
     */
    public final void handleResponse(ApiResponse response) {
        try {
            if (response == null || response.getEncrypt() == null) {
                return;
            }
            ResponseModel model = new Gson().fromJson(new String(this.decryptor.decrypt(response.getEncrypt())), ResponseModel.class);
            if (model == null || !"1".equals(model.getStatus())) {
                return;
            }
            if (!DeviceInfo.isNullOrEmpty(model.getMessage())) {
                DeviceInfo.showToast(this.context, model.getMessage());
            }
            if (this.kind == 0 && this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
                ((Activity) this.context).recreate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
