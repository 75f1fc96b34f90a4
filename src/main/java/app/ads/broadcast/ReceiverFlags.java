/*
 * Holds two mutable flags, pending and visible; both are false when built with no arguments.
 */
package app.ads.broadcast;

public final class ReceiverFlags {
    public boolean pending;
    public boolean visible;

    public ReceiverFlags() {
    }

    public ReceiverFlags(boolean pending, boolean visible) {
        this.pending = pending;
        this.visible = visible;
    }
}
