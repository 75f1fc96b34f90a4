/* Stand-in for a piece of androidx.media3 (ExoPlayer audio processing; not served here), under the name the app uses: SilenceSkippingAudioProcessor, the stage that can skip silence. */
package silence;

import audio.AudioStage;

public class SilenceTrimmer implements AudioStage {
}
