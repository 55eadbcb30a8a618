/*
 * Callback reporting item changes with selectors and index, plus per-scroll-state results.
 */
package store;

import java.util.ArrayList;

import state.ScrollState;

public interface Listener {
    void onItemsChanged(Selector selector, int index, ArrayList results, Selector current);

    void onResultReady(ScrollState scrollState, Object value);
}
