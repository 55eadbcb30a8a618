package functions;

// Stands in for kotlin.jvm.functions.Function1 under the shrunk build's shortened name: the
// String callback that web.callback.WebViewCallback hands to CustomWebView (a JavaScript result).

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<String, Unit> {
}
