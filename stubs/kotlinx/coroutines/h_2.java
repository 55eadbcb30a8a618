package kotlinx.coroutines;

// Stands in for kotlinx.coroutines.CancellableContinuationImpl (kotlinx-coroutines 1.8) under the
// shrunk build's shortened name, as the inlined suspendCancellableCoroutine of
// com.alvarel.caterpillar.analytics.NetworkEventSender builds it: ctor (resumeMode, delegate),
// t() = initCancellability(), s() = getResult().

import kotlin.coroutines.Continuation;

public final class h_2 extends CancellableContinuationImpl<Object> implements g_2 {
    public h_2(int resumeMode, Continuation<? super Object> delegate) {
        super(delegate, resumeMode);
    }

    public void t() {
        initCancellability();
    }

    public Object s() {
        return getResult();
    }
}
