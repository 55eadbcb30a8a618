package listeners;

/**
 * A row of a list was tapped: the one "item clicked at a position" callback of the lists. The
 * adapters that hand the row's item along call onItemCallbackListener, which goes to the same
 * onItemClick.
 */
public interface ClickListener {
    void onItemClick(int position);

    default void onItemCallbackListener(Object item, int position) {
        onItemClick(position);
    }
}
