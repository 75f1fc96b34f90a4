/*
 * Packs two objects, a long time and a kind code into one callback that works as an
 * ActionConsumer, a player ListenerSet event, or a SynchronizationGuard critical section. execute
 * ignores kind and runs Uploader.g with first as the Uploader, second as the TransportContext, and
 * the stored time. invoke switches on kind and forwards first, second and time in that order with
 * the received listener or DeeplinkData.
 */
package app.dispatch4;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedEventConsumer implements util.ActionConsumer, SynchronizationGuard.CriticalSection, ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Passed right after second to every helper, Uploader.g included.
     */
    public final long time;

    public TimedEventConsumer(Object first, Object second, long time, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.time = time;
    }

    @Override
    public Object execute() {
        TransportContext second = (TransportContext)this.second;
        long time = this.time;
        return Uploader.g((Uploader)first, second, time);
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 0: {
                DeeplinkData data = (DeeplinkData) o;
                // Kind 0 needs first to be a Session2, while second goes uncast to every invoke
                // helper.
                DispatchHelper.dispatchTimedEvent((Session2)first, second, time, data);
                return;
            }
            case 2: {
                long time = this.time;
                AnalyticsListener listener = (AnalyticsListener) o;
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime)first, second, time, listener);
                return;
            }
            case 3: {
                long time = this.time;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) o;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.i0((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, second, time, listener);
                return;
            }
            // Kind 1 has no case and, like any other unlisted value, ends up in this bidmachine
            // branch.
            default: {
                long time = this.time;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.s0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, second, time, listener);
            }
        }
    }
}
