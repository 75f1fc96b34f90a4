/*
 * One adapter class that implements many unrelated callback interfaces: each instance pairs a
 * target object with an int kind, and each interface method casts target to the type that callback
 * needs and forwards to it. Only execute, run, timeUsToTargetTime and invoke read kind, because
 * several callers share those interfaces and kind picks the branch. A target whose type does not
 * match the called method fails with ClassCastException at that call, so the kind and the target
 * given to the constructor must agree with the interface the instance is registered for.
 */
package app.mylist;

import common.MediaMetadataValue;
import media.VideoSizeValue;

import coroutine.CoroutineLauncher;

import app.player.PlayerSession;
import Z1.D_2;

import android.graphics.Canvas;
import android.view.Display;
import android.view.View;

import androidx.lifecycle.X_2;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player$Listener;

import com.applovin.impl.j5_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.zenritro.drama.app.module_mylist.MyListActivity;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.carty.bidad.sdk.internal.adverts.ui.CTFullScreenAdActivity;
import io.carty.bidad.sdk.GaidUtil;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import event.PlayerEventListener;
import event.ActionConsumer;
import viewevent.MediaViewEvent;
import viewevent.MediaEventListener;
import cue.CueGroup2;
import sample.SampleEvent;
import sample.Sample;
import sample.SampleBuffer;
import codec.BytesCodec;
import app.mylist.viewmodel.MyListLoadAction;
import app.mylist.viewmodel.MyListViewModel;
import adview.AdViewHolderListener;
import registry.ListenerRegistry;

/**
 * 按 kind 把各类回调转发给 target 的通用适配器。
 */
public final class DispatchListener implements
        androidx.swiperefreshlayout.widget.i_2,
        PlayerEventListener,
        com.mbridge.msdk.config.component.info.provider.listener.a_2,
        io.carty.bidad.sdk.ResultCallback2,
        io.carty.bidad.sdk.internal.adverts.ui.widgets.a_2,
        ActionConsumer,
        BinarySearchSeeker.SeekTimestampConverter,
        AdViewHolderListener,
        com.applovin.impl.sdk.d_2.b_2,
        SynchronizationGuard.CriticalSection,
        com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener,
        MediaEventListener {
    /**
     * Only read by execute, run, timeUsToTargetTime and invoke; every other method ignores it.
     */
    public final int kind;
    /**
     * Not null-checked; each method casts it freshly on every call.
     */
    public final Object target;

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
                (com.mbridge.msdk.config.component.info.provider.a_2) target, map);
    }

    public void applyListenerUpdate() {
        // Rather than mutating the list in place, the static list is replaced by a new one from
        // CollectionsKt.plus inside the lock, so anyone already holding the old list keeps an
        // unchanged snapshot. Registering the same function twice adds it twice, because plus
        // appends without checking.
        Function2 function2 = (Function2) target;
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.listeners = CollectionsKt.plus((Iterable) ListenerRegistry.listeners, function2);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public Object execute() {
        // Kinds 19, 20 and 21 pick the store, metrics and uploader work. Every other value,
        // including unexpected ones such as 22, treats target as a WorkInitializer.
        switch (kind) {
            case 19:
                return ((EventStore) target).cleanUp();
            case 20:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 21:
                return Uploader.c((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public void a(String str) {
        ((CTFullScreenAdActivity) target).handleClick(str);
    }

    @Override
    public void a(com.applovin.impl.sdk.d_2.a_2 value) {
        com.applovin.impl.sdk.e_2.d((com.applovin.impl.sdk.e_2) target, value);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, display);
    }

    /**
     * The id string and the flag reach saveGaid unchanged.
     */
    @Override
    public void onResult(String str, boolean flag) {
        ((GaidUtil) target).saveGaid(str, flag);
    }

    @Override
    public boolean perform(View view, MediaViewEvent mediaViewEvent) {
        // mediaViewEvent is ignored, and the result is whatever the drag handle's helper returns
        // for the view.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view);
    }

    // Material 1.4.0 has no CanvasCompat.CanvasOperation and its NavigationView no clipped draw, so
    // only kind 28 draws, through MaskableFrameLayout.
    public void run(Canvas canvas) {
        // Any kind other than 28 returns without drawing.
        switch (kind) {
            case 28:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                return;
            default:
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Both branches map a time in microseconds to a FLAC sample number. Kind 16 uses the
        // io.bidmachine metadata class, and any other kind uses the exoplayer2 one.
        switch (kind) {
            case 16:
                return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
            default:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) target).getSampleNumber(timeUs);
        }
    }

    @Override
    public void invoke(Object obj) {
        // obj is the listener being notified, and target is the payload to deliver.
        Object payload = target;
        int mode = kind;
        Player$Listener listener = (Player$Listener) obj;
        switch (mode) {
        case 9: {
            int playerInit = D_2.d1;
            listener.onMediaMetadataChanged((MediaMetadataValue) payload);
            return;
        }
        // Kinds 9 and 11 both call onMediaMetadataChanged. Kind 9 passes target itself, while kind
        // 11 reads the session player's mediaMetadata at call time, so it sends the current value
        // rather than one captured earlier.
        case 10:
            listener.onCues((CueGroup2) payload);
            return;
        case 11:
            listener.onMediaMetadataChanged(((PlayerSession) payload).player.mediaMetadata);
            return;
        case 12:
            listener.onMetadata((Metadata) payload);
            return;
        // Any kind outside 9–12 treats target as a VideoSizeValue.
        default:
            listener.onVideoSizeChanged((VideoSizeValue) payload);
            return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The response comes from obj, while target is reached through AdViewHolderListener and
        // then cast to the ad class the helper expects.
        j5_2 response = (j5_2) obj;
        return com.applovin.impl.sdk.ad.b_2.r(
                (com.applovin.impl.sdk.ad.e_2) ((AdViewHolderListener) target), response);
    }

    // 下拉刷新时重新加载我的列表
    @Override
    public void a() {
        int activityInit = MyListActivity.initialPage;
        MyListViewModel myListViewModel = ((MyListActivity) target).getViewModel();
        // Each refresh creates a new MyListLoadAction on the view model and launches it; nothing
        // here cancels a load that is still running.
        CoroutineLauncher.launch(X_2.j(myListViewModel), null, null, new MyListLoadAction(myListViewModel, null), 3);
    }

    @Override
    public void accept(Object obj) {
        SampleEvent sampleEvent = (SampleEvent) obj;
        SampleBuffer sampleBuffer = (SampleBuffer) this.target;
        long startTimeUs = sampleEvent.startTimeUs;
        // The content is encoded together with its duration, so the stored sample carries both.
        byte[] encoded = BytesCodec.encode(sampleEvent.content, sampleEvent.durationUs);
        Sample sample = new Sample(startTimeUs, encoded);
        // Every sample is kept in the buffer, even one that is not written out now.
        sampleBuffer.samples.add(sample);
        long seekTimeUs = sampleBuffer.seekTimeUs;
        // When seekTimeUs equals Long.MIN_VALUE + 1, every sample is written. Otherwise, only
        // samples that start at or after the seek time are written. For a seek at 5,000,000 us, a
        // sample starting at 4,900,000 is stored but not written, and one at 5,000,000 is written.
        if (seekTimeUs == -9223372036854775807L || sampleEvent.startTimeUs >= seekTimeUs) {
            sampleBuffer.writeSample(sample);
        }
    }
}
