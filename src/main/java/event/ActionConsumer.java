package event;

/**
 * Own-tree name for media3's Consumer: takes one value (for DispatchListener, a parsed subtitle
 * sample to buffer).
 */
public interface ActionConsumer {
    void accept(Object value);
}
