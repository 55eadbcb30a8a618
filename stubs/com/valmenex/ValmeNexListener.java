// Stands in for the Playtime (ValmeNex) offer-wall kit's init listener (requests.GiveAwayHolder is
// the app's one, MyApplication.initValmeNex).
package com.valmenex;

public interface ValmeNexListener {
    void onInitSuccess();

    void onInitFailed(String error);
}
