package com.zenritro.drama.app.lib_net.auth

/** The session store under the name WatchHistoryRepository uses: the one [app.session.UserSessionStore]. */
typealias SessionManager = app.session.UserSessionStore
