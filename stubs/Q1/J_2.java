/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Player.Commands: the commands the player accepts. */
package Q1;

public final class J_2 {
    public final n_2 a;

    public J_2(n_2 flags) {
        this.a = flags;
    }

    public boolean b(int command) {
        return a.a(command);
    }
}
