package app.lambdas

/** A callback handed one value, such as the results a detection gathered. */
fun interface SwitchCallback {
    operator fun invoke(value: Any?)
}
