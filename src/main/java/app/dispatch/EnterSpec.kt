package app.dispatch

/** How content enters when it becomes visible. */
class EnterSpec(@JvmField val data: TransitionData)
