package app.session

/** The session store under the name AuthRepository, EventReporter and VideoViewModel use. */
typealias SessionManager = UserSessionStore
