package app.dispatch4

/** The base of the app's HTTP requesters, the owner their client's retry policy is set up for. */
open class BaseRequester
