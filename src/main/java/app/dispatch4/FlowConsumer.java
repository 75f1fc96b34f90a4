/*
 * Hands a captured Session2 and metadata value to DispatchHelper when invoked with DeeplinkData,
 * choosing the primary or the secondary metadata dispatch by kind.
 */
package app.dispatch4;

public final class FlowConsumer implements util.ActionConsumer {
    public final int kind;
    public final Session2 owner;
    public final common.MediaMetadataValue argument;

    public FlowConsumer(Session2 owner, common.MediaMetadataValue argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        // The cast runs before the switch, so o must be DeeplinkData for every kind; any kind but
        // 0 takes the secondary path.
        DeeplinkData data = (DeeplinkData) o;
        switch (kind) {
            case 0:
                DispatchHelper.dispatchMetadata(owner, argument, data);
                return;
            default:
                DispatchHelper.dispatchMetadataSecondary(owner, argument, data);
                return;
        }
    }
}
