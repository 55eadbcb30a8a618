package com.valmenex.models;

import java.util.ArrayList;

/**
 * Stands in for the ValmeNex (Playtime) offer-wall SDK's decrypted answer (Gson): status ("1" =
 * ok), the server's current time ("yyyy-MM-dd HH:mm:ss", read by util.DeviceInfo.parseDate), the
 * offers list (entities.EventListener, filled by hand from the JSON in BackgroundTask), the
 * minimum playtime in minutes and the latest ongoing offer.
 */
public class ResponseModel {
    private String status;
    private String message;
    // The server replacement writes them currentTime / minPlaytimeUsage (protocol notes "kits").
    @com.google.gson.annotations.SerializedName(value = "current_time", alternate = {"currentTime"})
    private String current_time;
    @com.google.gson.annotations.SerializedName(value = "min_playtime_usage", alternate = {"minPlaytimeUsage"})
    private String min_playtime_usage;
    private String latest_offer;
    private transient ArrayList offers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCurrentTime() {
        return current_time;
    }

    public String getMinPlaytimeUsage() {
        return min_playtime_usage;
    }

    public String getLatest_offer() {
        return latest_offer;
    }

    public ArrayList getOffers() {
        return offers;
    }

    public void setOffers(ArrayList offers) {
        this.offers = offers;
    }
}
