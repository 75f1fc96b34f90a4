/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. FlagSet: a set of int flags. */
package Q1;

import android.util.SparseBooleanArray;

public final class n_2 {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public n_2(int... values) {
        for (int v : values) {
            flags.put(v, true);
        }
    }

    public boolean a(int flag) {
        return flags.get(flag);
    }

    public int c() {
        return flags.size();
    }
}
