package app.result

/** The state of a result that a suspended page load keeps beside its [ResultHolder]; held only as a value. */
interface ResultState
