package flows

/** A value held in a state flow. */
class ValueState(@JvmField val value: Any?)
