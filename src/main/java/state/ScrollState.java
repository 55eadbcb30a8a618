package state;

/** The scroll state a finished result is tied to (store.Listener). */
public final class ScrollState {
    public int position;
    public int offset;
}
