/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. VideoFrameProcessor.Factory: what the effect module's builder builds (that module is not here, so it is looked up by name and found missing). */
package Q1;

public interface Z_2 {
}
