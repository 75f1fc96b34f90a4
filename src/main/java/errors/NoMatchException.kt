package errors

/** Thrown when a value reaches a branch that has no case for it. */
class NoMatchException(@JvmField val code: Int) : RuntimeException("No branch matched (code $code)")
