/*
 * Holds static shared state: a raw concurrent map and four NativeAdListener slots.
 */
package app.nativead;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final NativeAdListener[] slots = new NativeAdListener[4];

}
