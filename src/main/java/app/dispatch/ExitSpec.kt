package app.dispatch

/** How content leaves when it is hidden. */
class ExitSpec(@JvmField val data: TransitionData)
