/*
 * Hands a captured Session2 and media.Callback to DispatchHelper when invoked with DeeplinkData,
 * using the primary dispatch for kind 0 and the secondary one otherwise.
 */
package app.dispatch4;

public final class TwoArgConsumer implements util.ActionConsumer {
    public final int kind;
    public final Session2 owner;
    public final media.Callback argument;

    public TwoArgConsumer(Session2 owner, media.Callback argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        // The cast precedes the switch, so every kind requires DeeplinkData.
        DeeplinkData data = (DeeplinkData) o;
        switch (kind) {
            case 0:
                DispatchHelper.dispatchCallback(owner, argument, data);
                return;
            default:
                DispatchHelper.dispatchCallbackSecondary(owner, argument, data);
                return;
        }
    }
}
