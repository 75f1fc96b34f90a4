package app.result

/** Holds one result value (an activity result's data intent, a loaded image) until it is handed on. */
class ResultHolder(@JvmField var value: Any? = null)
