package deeplink;

/**
 * A deep link's scheme and host, as com.prirador.views.DeepLinkLauncher reads them from the
 * manifest meta-data prirador.deeplink.scheme / prirador.deeplink.host and turns them into
 * "redirectUri=scheme://host". The third value is kept as given (the launcher passes 2 for the
 * manifest default); nothing reads it.
 */
public final class DeepLinkInfo {
    public final String scheme;
    public final String host;
    public final int source;

    public DeepLinkInfo(String scheme, String host, int source) {
        this.scheme = scheme;
        this.host = host;
        this.source = source;
    }
}
