package com.facebook;

/**
 * Own-tree name for Facebook core user settings: c() is FacebookSdk.getAutoLogAppEventsEnabled(),
 * which gates the SDK's own crash, error and ANR reports.
 */
public final class L_2 {
    /** The user settings manager (UserSettingsManager.INSTANCE). */
    public static final L_2 a = new L_2();
    /** The codeless-setup user setting. */
    public static final Setting g = new Setting();

    private L_2() {
    }

    /** initializeIfNotInitialized: the served manager loads its settings on the first read. */
    public void e() {
    }

    /** One user setting; a() reads its value. */
    public static final class Setting {
        public boolean a() {
            return UserSettingsManager.getCodelessSetupEnabled();
        }
    }

    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
