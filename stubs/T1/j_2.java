/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. ListenerSet.IterationFinishedEvent: runs per listener after a batch, with the batch's event flags. */
package T1;

public interface j_2<T> {
    void b(T listener, Q1.n_2 flags);
}
