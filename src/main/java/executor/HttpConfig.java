/*
 * Holds one request's method, URL and suffix, plus header and parameter maps filled after
 * construction. The connect and read timeouts default to 60000 and can be changed.
 */
package executor;

import java.util.HashMap;

public final class HttpConfig {
    public int connectTimeout = 60000;
    public int readTimeout = 60000;
    public final HashMap headers;
    public final HashMap params;
    public final String method;
    public final String url;
    public final String suffix;

    public HttpConfig(String method, String url, String suffix) {
        this.method = method;
        this.url = url;
        headers = new HashMap();
        params = new HashMap();
        this.suffix = suffix;
    }
}
