/*
 * Injector view of the activity component for PlayerActivity; Hilt_PlayerActivity reads the session store through di.ActivityComponentImpl.
 */
package player;

public interface PlayerActivityComponent {
}
