package Y

/**
 * Own-tree name for Compose's saver helpers: a is the automatic saver, which saves a value as it is
 * and restores it as it was saved. A saver's X turns a value into its saved form, Y back.
 */
object j_2 {
    @JvmField
    val a = Saver({ it }, { it })

    class Saver(
        @JvmField val X: Function1<Any?, Any?>,
        @JvmField val Y: Function1<Any?, Any?>,
    )
}
