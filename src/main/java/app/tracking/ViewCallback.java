package app.tracking;

/**
 * The callback a ViewDataCollector is handed in populate(view, json, callback, ..) for the views it
 * walks. Nothing in the tree implements or calls it, so it declares no methods.
 */
public interface ViewCallback {
}
