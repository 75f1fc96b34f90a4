/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. ListenerSet: the player's listeners; f(eventFlag, event) delivers one event to each of them. */
package T1;

import java.util.concurrent.CopyOnWriteArraySet;

public final class m_2 {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    /** The flag of the event sent last. */
    public int lastEventFlag = -1;

    @SuppressWarnings("unchecked")
    public void f(int eventFlag, i_2<?> event) {
        lastEventFlag = eventFlag;
        for (Object listener : listeners) {
            ((i_2<Object>) event).invoke(listener);
        }
    }
}
