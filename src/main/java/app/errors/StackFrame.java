package app.errors;

import org.json.JSONException;
import org.json.JSONObject;

/** One frame of a reported exception's stack trace. */
public final class StackFrame implements JsonSerializable {
    public final String module;
    public final String function;
    public final String fileName;
    public final int lineNumber;
    public final boolean nativeMethod;

    public StackFrame(StackTraceElement element) {
        this.module = element.getClassName();
        this.function = element.getMethodName();
        this.fileName = element.getFileName();
        this.lineNumber = element.getLineNumber();
        this.nativeMethod = element.isNativeMethod();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("module", this.module).put("function", this.function);
        if (this.fileName != null) {
            json.put("filename", this.fileName);
        }
        // A negative line means unknown and is left out.
        if (this.lineNumber >= 0) {
            json.put("lineno", this.lineNumber);
        }
        return json.put("native", this.nativeMethod);
    }
}
