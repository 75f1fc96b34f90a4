package measuring

/** The transition spec lambda of a segment; kind 2 gives the captured [spec] for every segment. */
class SpecLambda(@JvmField val spec: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? {
        return when (kind) {
            2 -> spec
            else -> throw errors.NoMatchException(kind)
        }
    }
}
