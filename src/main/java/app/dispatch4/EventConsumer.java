/*
 * Packs three objects, an int and a kind code into one immutable callback that can serve as a
 * util.ActionConsumer, a Consumer, or a ListenerSet event for each bundled player library. The
 * entry point that fires, accept or invoke, switches on kind. It casts the stored objects to the
 * types that branch expects and forwards them, with the received listener or value, to one static
 * helper. Every branch casts without checking, so the builder must pick a kind that fits both the
 * entry point and the runtime types of first, second and third.
 */
package app.dispatch4;

import common.PeriodInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Consumer;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class EventConsumer implements util.ActionConsumer, ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, Consumer, io.bidmachine.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.Consumer {
    /**
     * Branch selector for both entry points: 4 has its own case only in accept, and 0, 1, 2, 3 and
     * 5 only in invoke. Any other value falls to each method's default branch.
     */
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;

    /**
     * Both constructors fill the same five fields and differ only in where index sits in the
     * parameter list.
     */
    public EventConsumer(Object first, int index, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    public EventConsumer(Object first, Object second, Object third, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    /**
     * Here o is the listener being notified; kind 4 uses the media3 classes under com.zeus.gmc.sdk
     * and every other kind uses the bidmachine ones.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 4: {
                int index = this.index;
                MediaSourceEventListener listener = (MediaSourceEventListener) o;
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher)first, (LoadEventInfo)second, (MediaLoadData)third, index, listener);
                return;
            }
            default: {
                int index = this.index;
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener listener = (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener) o;
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.g((io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher)first, (io.bidmachine.media3.exoplayer.source.LoadEventInfo)second, (io.bidmachine.media3.exoplayer.source.MediaLoadData)third, index, listener);
                return;
            }
        }
    }

    /**
     * Here o is the DeeplinkData or analytics listener receiving the event.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 0: {
                // Kind 0 needs first to be a Session2 and second and third to be PeriodInfo
                // values, with index passed between the session and the two infos.
                DeeplinkData data = (DeeplinkData) o;
                int index = this.index;
                PeriodInfo second = (PeriodInfo)this.second;
                DispatchHelper.dispatchPositionChange((Session2)first, index, second, (PeriodInfo)this.third, data);
                return;
            }
            // Kinds 1, 3 and the default share one argument shape: EventTime, the int, then the
            // PositionInfo from second and the one from third. They differ only in which library's
            // types are cast to.
            case 1: {
                Player.PositionInfo third = (Player.PositionInfo)this.third;
                AnalyticsListener listener = (AnalyticsListener) o;
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime)first, this.index, (Player.PositionInfo)this.second, third, listener);
                return;
            }
            // Kinds 2 and 5 carry load events in the order EventTime, LoadEventInfo,
            // MediaLoadData, int, the same order accept uses for kind 4.
            case 2: {
                int index = this.index;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) o;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.E((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, (LoadEventInfo)second, (MediaLoadData)third, index, listener);
                return;
            }
            case 3: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.PositionInfo third = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.PositionInfo)this.third;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) o;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.t0((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, this.index, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.PositionInfo)this.second, third, listener);
                return;
            }
            case 5: {
                int index = this.index;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.f0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, (io.bidmachine.media3.exoplayer.source.LoadEventInfo)second, (io.bidmachine.media3.exoplayer.source.MediaLoadData)third, index, listener);
                return;
            }
            // Any kind without its own case lands here, including 4, and the casts then require
            // bidmachine EventTime and PositionInfo objects.
            default: {
                io.bidmachine.media3.common.Player.PositionInfo third = (io.bidmachine.media3.common.Player.PositionInfo)this.third;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.W((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, this.index, (io.bidmachine.media3.common.Player.PositionInfo)this.second, third, listener);
                return;
            }
        }
    }
}
