package store;

/** Which part of a list a change applies to (store.Listener). */
public final class Selector {
    public final int index;

    public Selector(int index) {
        this.index = index;
    }
}
