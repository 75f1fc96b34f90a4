/*
 * Lists six keys as one name set, in index order: nm, c, o, fillEnabled, r, hd.
 */
package app.animation.shape;

import dispatch.AudioEventDispatcher;

public abstract class ShapeFieldNames {
    public static final AudioEventDispatcher NAMES = AudioEventDispatcher.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
