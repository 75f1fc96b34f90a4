package Y

/**
 * Own-tree name for Compose's SaveableStateRegistry: d(key) takes the value restored under key (null
 * when none), e(key, provider) registers the provider whose value is saved under key and returns
 * the registration, which f(registration) removes.
 */
interface d_2 {
    fun d(key: String): Any?

    fun e(key: String, provider: Function0<Any?>): Any?

    fun f(registration: Any?)
}
