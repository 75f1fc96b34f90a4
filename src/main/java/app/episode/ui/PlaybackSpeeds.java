/*
 * Holds one shared list built by C_2.j from six ascending values, 0.3 up to 3.0.
 */
package app.episode.ui;

import java.util.List;

public abstract class PlaybackSpeeds {
   public static final List SPEEDS = kotlin.collections.C_2.j(new Double[]{0.3D, 0.5D, 1.0D, 1.5D, 2.0D, 3.0D});
}
