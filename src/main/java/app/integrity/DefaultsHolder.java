package app.integrity;

import settings.SettingsHolder;

/** The shared default settings of EventBuilder's provider graph. */
public final class DefaultsHolder {
    public static final SettingsHolder instance = new SettingsHolder(10);

    private DefaultsHolder() {
    }
}
