/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. ListenerSet.Event: one event delivered to one listener. */
package T1;

public interface i_2<T> {
    void invoke(T listener);
}
