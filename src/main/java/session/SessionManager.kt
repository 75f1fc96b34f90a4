package session

import app.session.UserSessionStore
import com.zenritro.drama.app.lib_common.model.UserInfo

/**
 * The splash screen's view of the session store: who is signed in.
 */
class SessionManager(private val store: UserSessionStore) {
    val currentUser: UserInfo?
        get() = store.getUserInfo()
}
