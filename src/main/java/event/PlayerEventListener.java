package event;

/**
 * Own-tree name for media3's ListenerSet.Event: one player event, delivered to each listener
 * in turn by invoke.
 */
public interface PlayerEventListener extends T1.i_2<Object> {
}
