/*
 * Describes one of two things, with the constructor choosing the mode. Mode 0 is one exception:
 * its type, message, module and stack frames. Mode 1 is the operating system: release, build id,
 * kernel version and rooted flag. The fields are reused between the two meanings, so module holds
 * the kernel version in mode 1. The Object field holds a ThrowableChain in mode 0 or a Boolean in
 * mode 1.
 */
package app.errors;

import android.os.Build;
import android.util.Pair;

import io.privonor.sdk.DeviceContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorDetails implements JsonSerializable {
    public final int mode;
    public final String module;
    public final String typeOrName;
    public final String valueOrVersion;
    public final Object stacktraceOrRooted;

    @Override
    public final JSONObject toJson() throws JSONException {
        switch (this.mode) {
            case 0:
                // Mode 0 needs the Object field to be a ThrowableChain of stack frames, which is
                // what the Throwable constructor builds.
                JSONObject exceptionJson = new JSONObject().put("type", this.typeOrName).put("value", this.valueOrVersion).put("stacktrace", ((ThrowableChain) this.stacktraceOrRooted).toJson());
                if (!com.bumptech.glide.c_2.k(this.module)) {
                    exceptionJson.put("module", this.module);
                }
                return exceptionJson;
            default:
                JSONObject osJson = new JSONObject();
                if (!com.bumptech.glide.c_2.k("Android")) {
                    osJson.put("name", "Android");
                }
                String typeOrName = this.typeOrName;
                if (!com.bumptech.glide.c_2.k(typeOrName)) {
                    osJson.put("version", typeOrName);
                }
                String valueOrVersion = this.valueOrVersion;
                if (!com.bumptech.glide.c_2.k(valueOrVersion)) {
                    osJson.put("build", valueOrVersion);
                }
                String kernelVersion = this.module;
                if (!com.bumptech.glide.c_2.k(kernelVersion)) {
                    osJson.put("kernel_version", kernelVersion);
                }
                // rooted is unboxed only after the null check, so an unknown state leaves the key
                // out.
                Boolean rooted = (Boolean) this.stacktraceOrRooted;
                if (rooted != null) {
                    osJson.put("rooted", rooted.booleanValue());
                }
                return osJson;
        }
    }

    public ErrorDetails(Throwable throwable) {
        this.mode = 0;
        // Split the class name into its package and simple name
        String[] parts = throwable.getClass().getName().split("\\.");
        // For java.lang.IllegalStateException the parts are java, lang and IllegalStateException;
        // the last part is the name and the rest rejoin as java.lang. A nested class such as
        // a.Outer$Inner keeps Outer$Inner as its name, and a class with no package gets an empty
        // module.
        String name = parts[parts.length - 1];
        StringBuilder packageBuilder = new StringBuilder();
        for (int i = 0; i < parts.length - 1; i++) {
            if (i > 0) packageBuilder.append('.');
            packageBuilder.append(parts[i]);
        }
        Pair throwableHeader = new Pair(packageBuilder.toString(), name);
        this.module = (String) throwableHeader.first;
        this.typeOrName = (String) throwableHeader.second;
        // getMessage may return null.
        this.valueOrVersion = throwable.getMessage();
        this.stacktraceOrRooted = new ThrowableChain(throwable, 1);
    }

    public ErrorDetails(DeviceContext sdkInstance) {
        this.mode = 1;
        this.typeOrName = Build.VERSION.RELEASE;
        this.valueOrVersion = Build.ID;
        String kernelVersion = null;
        // A failing property read, such as one throwing a SecurityException, leaves the kernel
        // version null.
        try {
            String property = System.getProperty("os.version");
            kernelVersion = property;
        } catch (Exception ignored) {
        }
        this.module = kernelVersion;
        this.stacktraceOrRooted = sdkInstance.rooted;
    }
}
