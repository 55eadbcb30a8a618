package settings;

/** Holds a size setting (the script bridge's cache size). */
public class SettingsHolder {
    public final int size;

    public SettingsHolder(int size) {
        this.size = size;
    }
}
