package androidx.core.text;

import galvino.instant.payout.util.model.ResponseModel;

/**
 * The app's small shared checks: which kind of ad a screen's top and bottom slots use ("1" the
 * app's own custom ad, "2" a network banner), and the hash step of store.QueryKey.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean C(ResponseModel model, String type) {
        return model.getTopAds().getType().matches(type);
    }

    public static boolean A(ResponseModel model, String type) {
        return model.getButtomeAds().getType().matches(type);
    }

    public static int c(String s, int hash, int multiplier) {
        return (hash + s.hashCode()) * multiplier;
    }
}
