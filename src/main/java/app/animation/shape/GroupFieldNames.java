/*
 * Lists three keys as one name set, in index order: nm, hd, it.
 */
package app.animation.shape;

import dispatch.AudioEventDispatcher;

public abstract class GroupFieldNames {
    public static final AudioEventDispatcher NAMES = AudioEventDispatcher.of("nm", "hd", "it");
}
