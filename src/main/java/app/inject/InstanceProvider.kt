package app.inject

import javax.inject.Provider

/**
 * A provider of one binding of the component (javax.inject's Provider under the app's name).
 */
interface InstanceProvider<T> : Provider<T> {
    override fun get(): T
}
