/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The default analytics collector: hears the video input format changes, video codec errors and decoder releases. */
package app.dispatch4;

import androidx.media3.common.b_2;
import Z1.h_2;

public class A_2 {
    public b_2 lastVideoFormat;

    public void onVideoInputFormatChanged(b_2 format, h_2 evaluation) {
        lastVideoFormat = format;
    }

    /** The last video codec error, and the name of the video decoder released last. */
    public Exception lastVideoCodecError;
    public String lastReleasedVideoDecoder;

    public void onVideoCodecError(Exception error) {
        lastVideoCodecError = error;
    }

    public void onVideoDecoderReleased(String decoderName) {
        lastReleasedVideoDecoder = decoderName;
    }

    /** The name of the audio decoder released last. */
    public String lastReleasedAudioDecoder;

    public void onAudioDecoderReleased(String decoderName) {
        lastReleasedAudioDecoder = decoderName;
    }

    // The per-event listener calls the collector queues on its ListenerSet.
    public static void U(a2.b_2 eventTime, Q1.I_2 playbackParameters, a2.c_2 listener) {
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    public static void j0(a2.b_2 eventTime, Q1.J_2 availableCommands, a2.c_2 listener) {
        listener.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    public static void l0(a2.b_2 eventTime, Q1.f_2 deviceInfo, a2.c_2 listener) {
        listener.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    public static void e0(a2.b_2 eventTime, androidx.media3.common.Metadata metadata, a2.c_2 listener) {
        listener.onMetadata(eventTime, metadata);
    }

    public static void h0(a2.b_2 eventTime, Q1.X_2 parameters, a2.c_2 listener) {
        listener.onTrackSelectionParametersChanged(eventTime, parameters);
    }

    public static void Y(a2.b_2 eventTime, java.util.List<?> cues, a2.c_2 listener) {
        listener.onCues(eventTime, cues);
    }

    public static void c0(a2.b_2 eventTime, Q1.l_2 mediaMetadata, a2.c_2 listener) {
        listener.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    public static void f(a2.b_2 eventTime, Q1.a0_2 videoSize, a2.c_2 listener) {
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    public static void B(a2.b_2 eventTime, S1.c_2 cueGroup, a2.c_2 listener) {
        listener.onCues(eventTime, cueGroup);
    }

    public static void r(a2.b_2 eventTime, Q1.V_2 tracks, a2.c_2 listener) {
        listener.onTracksChanged(eventTime, tracks);
    }

    /** onEvents: the flags of one batch of events, after every listener heard each event. */
    public static void G(A_2 collector, Q1.M_2 player, a2.c_2 listener, Q1.n_2 flags) {
        listener.onEvents(player, flags);
    }
}
