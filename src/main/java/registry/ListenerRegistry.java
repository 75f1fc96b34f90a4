package registry;

import java.util.Collections;
import java.util.List;

/**
 * The registered listeners. Updates replace the whole list under lock, so a reader always sees
 * one complete list.
 */
public final class ListenerRegistry {
    public static final Object lock = new Object();

    public static volatile List listeners = Collections.emptyList();

    private ListenerRegistry() {
    }
}
