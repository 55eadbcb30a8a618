/*
 * Collects either a throwable's cause chain as ErrorDetails (kind 0) or its stack trace as
 * StackFrame entries (kind 1). It serializes the collection under values or frames.
 */
package app.errors;

import java.util.ArrayDeque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThrowableChain implements JsonSerializable {
    public final int           kind;
    public final ArrayDeque    items;

    // kind 1 collects stack frames, otherwise the chain of causes
    public ThrowableChain(Throwable error, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.items = new ArrayDeque();
            // The set of seen throwables stops the walk when a cause repeats, so A caused by B
            // caused by A yields A then B.
            HashSet set = new HashSet();
            Throwable throwable = error;
            while (throwable != null) {
                if (set.contains(throwable)) {
                    return;
                }
                this.items.add(new ErrorDetails(throwable));
                set.add(throwable);
                throwable = throwable.getCause();
            }
            return;
        }
        this.items = new ArrayDeque();
        StackTraceElement[] stackTrace = error.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            // push adds at the head, which reverses the trace: elements m3, m2, m1 end up as m1,
            // m2, m3, with the outermost call first.
            this.items.push(new StackFrame(stackTrace[i]));
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.kind) {
            case 0:
                ArrayDeque values = this.items;
                return new JSONObject().put("values", com.bumptech.glide.c_2.d(values));
            default:
                ArrayDeque frames = this.items;
                return new JSONObject().put("frames", com.bumptech.glide.c_2.d(frames));
        }
    }
}
