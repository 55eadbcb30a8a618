package app.playservice;

/** Play Core's parcel helper; value is the marker written before a non-null parcelable. */
public final class ParcelHelper {
    public static int value = 1;

    private ParcelHelper() {
    }
}
