/*
 * Serves as many small callback interfaces at once. Each instance holds an integer, and every
 * interface method switches on it to call into ad processing, media playback, codec, extractor or
 * utility code. The interface a caller uses decides which index values matter; an index not listed
 * in that method's switch falls to its default branch. Apart from the index, no state is kept, and
 * no call order is required.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceView;

import io.bidmachine.ads.networks.nast.NastParams;
import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.mediacodec.LoudnessCodecController;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.nativead.NativeNetworkAdapter;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;

// The index selects which callback behaviour an instance carries out.
public final class CallbackDispatcher implements 
        
                   Executable,
            
        
	
        
                
        
                   Function,
            
        
	
        
                
        
                   LazyValue,
            
        
	
        
                
        
                   DebugViewProvider,
            
        
	
        
                
        
                   ListenerSet.Event,
            
        
	
        
                
            ListenerSet.IterationFinishedEvent,
            DrmSessionManager.DrmSessionReference,
            io.bidmachine.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener,
            io.bidmachine.media3.exoplayer.mediacodec.p_2,
            TrackSelector.InvalidationListener,
            ProgressiveMediaExtractor.Factory,
            Consumer,
            TrackSelector.Factory,
            DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier

{

    /**
     * Fixed at construction and read by every interface method. An instance made for one method
     * still runs the default branch of any other method it is called through.
     */
    public final int index;
    
        public CallbackDispatcher(
        
            
        
	
        int index
    ) {
        
            
            this.index = index;
        
	
        
                
    }

        /**
         * Indices 0 to 5 cast the value to AdProcessCallback and forward the clicked, visibility
         * impression, shown, closed, fill and finished events. 6 and 28 destroy an
         * AdCridThreadHandler or an ImageDataImpl. A value of the wrong type for its index throws
         * ClassCastException.
         */
        public final  void execute( Object value) {
            switch (index) {
        case 0:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processClicked();
                        
	
        
            }break;
                
        case 1:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processVisibilityTrackerImpression();
                        
	
        
            }break;
                
        case 2:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processShown();
                        
	
        
            }break;
                
        case 3:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processClosed();
                        
	
        
            }break;
                
        case 4:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processFillAd();
                        
	
        
            }break;
                
        case 5:{
                
                            
                
                (
        
                            (AdProcessCallback) value
                        ).processFinished();
                        
	
        
            }break;
                
        case 6:{
                
                            
                
                (
        
                            (AdCridThreadHandler) value
                        ).destroy();
                        
	
        
            }break;
                
        case 28:{
                
                            
                
                (
        
                            (ImageDataImpl) value
                        ).destroy();
                        
	
        
            }break;
                
        // Every index not listed above lands here, so an instance built for another interface,
        // such as index 13, would cast its argument to NativeNetworkAdapter.
        default:{
                
                            
                
                (
        
                            (NativeNetworkAdapter) value
                        ).destroy();
                        
	
        
            }}}

        /**
         * Ignores the index; every instance runs the same delegate.
         */
        public final  void release() {
            DrmSessionManager.DrmSessionReference.b();
        }

        /**
         * Ignores the index and returns whatever the LoudnessCodecController listener helper gives
         * back for the bundle.
         */
        public final  Bundle onLoudnessParameterUpdate(Bundle params) {
            return LoudnessCodecController.LoudnessParameterUpdateListener.c(params);
        }

        /**
         * Index 20 delegates to DownloadHelper; every other index delegates to
         * DefaultPreloadManager.
         */
        public final  void onTrackSelectionsInvalidated() {
            switch (index) {
                case 20:
                    DownloadHelper.e();
                    return;
                default:
                    DefaultPreloadManager.h();
                    return;
            }
        }

        /**
         * Ignores the index, but the value must be the type the SampleQueue helper takes, or the
         * cast throws.
         */
        public final  void accept(Object value) {
            SampleQueue.a((io.bidmachine.media3.exoplayer.source.Y_2) value);
        }

        /**
         * Index 13 reports the first rendered frame. Any other index reports a player error: an
         * ExoTimeoutException wrapped by createForUnexpected.
         */
        public final  void invoke(Object value) {
            Player.Listener listener = (Player.Listener) value;
            switch (index) {
                case 13:
                    listener.onRenderedFirstFrame();
                    return;
                default:
                    listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                    return;
            }
        }

        /**
         * Ignores the index and returns the DebugViewProvider helper's view for the given size.
         */
        public final  SurfaceView getDebugPreviewSurfaceView(int width, int height) {
            return DebugViewProvider.a(width, height);
        }

        /**
         * Index 15 forwards listener and flags to DefaultAnalyticsCollector; any other index
         * treats the value as a PreloadManagerListener.
         */
        public final  void invoke(Object value, FlagSet flags) {
            switch (index) {
                case 15:
                    DefaultAnalyticsCollector.h((AnalyticsListener) value, flags);
                    return;
                default:
                    BasePreloadManager.b((PreloadManagerListener) value, flags);
                    return;
            }
        }

        /**
         * Ignores the index; the extractor comes from MediaParserExtractorAdapter for the given
         * player id.
         */
        public final  ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
            return MediaParserExtractorAdapter.a(playerId);
        }

        /**
         * Indices 7 and 8 go to two NastParams helpers. Any other index returns value.toString(),
         * which throws NullPointerException on null.
         */
        public final  Object apply(Object value) {
            switch (index) {
                case 7:
                    return NastParams.b(value);
                case 8:
                    return NastParams.a(value);
                default:
                    return value.toString();
            }
        }

        /**
         * Index 26 and every other index return constructors from two different
         * DefaultExtractorsFactory lookups.
         */
        public final  Constructor getConstructor() {
            switch (index) {
                case 26:
                    return DefaultExtractorsFactory.c();
                default:
                    return DefaultExtractorsFactory.b();
            }
        }

        /**
         * Ignores the index and builds a new DefaultTrackSelector on each call.
         */
        public final  TrackSelector createTrackSelector(Context context) {
            return new DefaultTrackSelector(context);
        }

        /**
         * The value must be a MediaCodecInfo. Index 18 and the rest score it with different
         * MediaCodecUtil helpers.
         */
        public final  int getScore(Object value) {
            MediaCodecInfo info = (MediaCodecInfo) value;
            switch (index) {
                case 18:
                    return MediaCodecUtil.d(info);
                default:
                    return MediaCodecUtil.a(info);
            }
        }

        /**
         * Index 10 returns one Utils helper's result; every other index returns the other's.
         */
        public final  Object get() {
            switch (index) {
                case 10:
                    return Utils.b();
                default:
                    return Utils.c();
            }
        }

}
