/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.util.FlagSet); not served here. A set of int flags. */
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

/**
 * Drops duplicates but get returns flags in first-given order, whereas ExoPlayer's FlagSet is
 * built through a Builder and returns them in ascending order.
 */
public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();
    private final int[] order;

    public FlagSet(int... values) {
        int n = 0;
        int[] tmp = new int[values.length];
        for (int v : values) {
            if (!flags.get(v)) {
                flags.append(v, true);
                tmp[n++] = v;
            }
        }
        order = java.util.Arrays.copyOf(tmp, n);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public boolean containsAny(int... values) {
        for (int v : values) {
            if (contains(v)) return true;
        }
        return false;
    }

    public int size() {
        return order.length;
    }

    public int get(int index) {
        return order[index];
    }
}
