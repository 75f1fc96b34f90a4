package Y

/**
 * The side effect rememberSaveable runs after each composition (kind 0): it hands the current saver,
 * registry, key, value and inputs to the holder.
 */
class a_2(
    private val holder: b_2,
    private val saver: j_2.Saver,
    private val registry: d_2?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> holder.g(saver, registry, key, value, inputs)
        }
    }
}
