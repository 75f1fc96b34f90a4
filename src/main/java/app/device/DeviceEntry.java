package app.device;

/**
 * Mutable holder for an entry's enabled flag, hash, label and path, all public fields with no
 * checks.
 */
public final class DeviceEntry {
    public boolean enabled;
    public String hash;
    public String label;
    public String path;

    public DeviceEntry() {
    }
}
