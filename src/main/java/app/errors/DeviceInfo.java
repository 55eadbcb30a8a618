/*
 * Takes a snapshot of device facts at construction. It reads build constants and the
 * DeviceContext's battery, screen, charging and device-type values. It also reads JVM memory
 * figures, storage statistics, the clock, the timezone and the locale. toJson then writes every
 * non-null value under snake_case keys. Nothing is refreshed afterwards, and Event builds a new
 * instance for each report through ContextsJson.
 */
package app.errors;

import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import io.privonor.sdk.DateFormatter;
import io.privonor.sdk.DeviceContext;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo implements JsonSerializable {
    public final String  name;
    public final String  family;
    public final String  model;
    public final String  modelId;
    public final String  arch;
    /**
     * Boxed types let each field be null, so toJson can skip it.
     */
    public final Double  batteryLevel;
    public final String  manufacturer;
    public final String  screenResolution;
    public final Integer screenHeight;
    public final Integer screenWidth;
    public final Boolean online;
    public final Boolean charging;
    public final Boolean simulator;
    public final Long    memorySize;
    public final Long    freeMemory;
    public final Long    usableMemory;
    public final Long    storageSize;
    public final Long    freeStorage;
    public final Long    externalStorageSize;
    public final Long    externalFreeStorage;
    public final String  bootTime;
    public final String  timezone;
    public final String  language;
    public final Integer processorCount;
    public final String  deviceType;

    public DeviceInfo(DeviceContext sdk) {
        // name and model both hold Build.MODEL, and manufacturer repeats Build.BRAND from family.
        this.name = Build.MODEL;
        this.family = Build.BRAND;
        this.model = name;
        this.modelId = Build.ID;
        this.arch = Build.CPU_ABI;
        // The level is taken as given from the context, and a null level is left out of the JSON.
        this.batteryLevel = sdk.batteryLevel;
        this.manufacturer = family;
        Point point = sdk.screenSize;
        // Resolution is width x height, so a point of (1080, 2400) gives 1080x2400; screenSize
        // must not be null here.
        this.screenResolution = point.x + "x" + point.y;
        this.screenHeight = point.y;
        this.screenWidth = point.x;
        // Set to true unconditionally.
        this.online = true;
        this.charging = sdk.charging;
        // Counts as a simulator when the build fingerprint contains generic anywhere.
        this.simulator = Build.FINGERPRINT.contains("generic");
        // These three are JVM heap figures, not device RAM: the heap currently allocated, its
        // unused part, and the maximum the heap may grow to.
        this.memorySize = Runtime.getRuntime().totalMemory();
        this.freeMemory = Runtime.getRuntime().freeMemory();
        this.usableMemory = Runtime.getRuntime().maxMemory();
        File dataDirectory = Environment.getDataDirectory();
        StatFs stats = new StatFs(dataDirectory.getPath());
        // Total bytes of the data partition are block size times block count, e.g. 4096 ×
        // 1,000,000 = 4,096,000,000, computed in long so the product does not overflow int.
        this.storageSize = stats.getBlockSizeLong() * stats.getBlockCountLong();
        File dataDirectory2 = Environment.getDataDirectory();
        StatFs stats2 = new StatFs(dataDirectory2.getPath());
        // Uses available blocks, the space open to apps, which can be smaller than the raw free
        // block count.
        this.freeStorage = stats2.getAvailableBlocksLong() * stats2.getBlockSizeLong();
        // External sizes are read only when the storage state equals mounted; otherwise they stay
        // null and toJson leaves them out.
        this.externalStorageSize = Environment.getExternalStorageState().equals("mounted") ? (readExternalStorageSize()) : null;
        this.externalFreeStorage = Environment.getExternalStorageState().equals("mounted") ? (readExternalFreeStorage()) : null;
        // Boot time is wall-clock time minus the time since boot including sleep, e.g. 1,000,000
        // ms now with 400,000 ms elapsed gives 600,000 ms.
        this.bootTime = DateFormatter.format(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        this.timezone = TimeZone.getDefault().getID();
        // Locale toString gives forms such as en_US.
        this.language = Locale.getDefault().toString();
        this.processorCount = Runtime.getRuntime().availableProcessors();
        // deviceType is passed through from the context and is omitted from the JSON when null.
        this.deviceType = sdk.deviceType;
    }

    /**
     * Reads the total size of the external storage root the same way as for the data partition.
     */
    static Long readExternalStorageSize() {
        File externalDirectory = Environment.getExternalStorageDirectory();
        StatFs stats = new StatFs(externalDirectory.getPath());
        return Long.valueOf(stats.getBlockSizeLong() * stats.getBlockCountLong());
    }

    /**
     * Free external bytes are computed as available blocks times block size.
     */
    static Long readExternalFreeStorage() {
        File externalDirectory = Environment.getExternalStorageDirectory();
        StatFs stats = new StatFs(externalDirectory.getPath());
        return Long.valueOf(stats.getAvailableBlocksLong() * stats.getBlockSizeLong());
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // name is put without a check, but org.json drops a key whose value is null, so a null
        // model still leaves no name key.
        JSONObject json = new JSONObject().put("name", this.name);
        String family = this.family;
        // Each remaining field is written only when non-null, so missing readings are absent
        // rather than JSON null.
        if (family != null) {
            json.put("family", family);
        }
        String model = this.model;
        if (model != null) {
            json.put("model", model);
        }
        String modelId = this.modelId;
        if (modelId != null) {
            json.put("model_id", modelId);
        }
        String arch = this.arch;
        if (arch != null) {
            json.put("arch", arch);
        }
        Double batteryLevel = this.batteryLevel;
        if (batteryLevel != null) {
            json.put("battery_level", batteryLevel);
        }
        String manufacturer = this.manufacturer;
        if (manufacturer != null) {
            json.put("manufacturer", manufacturer);
        }
        String screenResolution = this.screenResolution;
        if (screenResolution != null) {
            json.put("screen_resolution", screenResolution);
        }
        Integer screenHeight = this.screenHeight;
        if (screenHeight != null) {
            json.put("screen_height_pixels", screenHeight);
        }
        Integer screenWidth = this.screenWidth;
        if (screenWidth != null) {
            json.put("screen_width_pixels", screenWidth);
        }
        Boolean online = this.online;
        if (online != null) {
            json.put("online", online);
        }
        Boolean charging = this.charging;
        if (charging != null) {
            json.put("charging", charging);
        }
        Boolean simulator = this.simulator;
        if (simulator != null) {
            json.put("simulator", simulator);
        }
        Long memorySize = this.memorySize;
        if (memorySize != null) {
            json.put("memory_size", memorySize);
        }
        Long freeMemory = this.freeMemory;
        if (freeMemory != null) {
            json.put("free_memory", freeMemory);
        }
        Long usableMemory = this.usableMemory;
        if (usableMemory != null) {
            json.put("usable_memory", usableMemory);
        }
        Long storageSize = this.storageSize;
        if (storageSize != null) {
            json.put("storage_size", storageSize);
        }
        Long freeStorage = this.freeStorage;
        if (freeStorage != null) {
            json.put("free_storage", freeStorage);
        }
        Long externalStorageSize = this.externalStorageSize;
        if (externalStorageSize != null) {
            json.put("external_storage_size", externalStorageSize);
        }
        Long externalFreeStorage = this.externalFreeStorage;
        if (externalFreeStorage != null) {
            json.put("external_free_storage", externalFreeStorage);
        }
        String bootTime = this.bootTime;
        if (bootTime != null) {
            json.put("boot_time", bootTime);
        }
        String timezone = this.timezone;
        if (timezone != null) {
            json.put("timezone", timezone);
        }
        String language = this.language;
        if (language != null) {
            json.put("language", language);
        }
        Integer processorCount = this.processorCount;
        if (processorCount != null) {
            json.put("processor_count", processorCount);
        }
        String deviceType = this.deviceType;
        if (deviceType != null) {
            json.put("device_type", deviceType);
        }
        return json;
    }
}
