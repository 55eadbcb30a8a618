package offerwall.webview;

/**
 * The holder BackgroundTask case 0 checks for a view it received (a null check only); it names
 * the host of a view built in the background.
 */
public final class ViewHost {
}
