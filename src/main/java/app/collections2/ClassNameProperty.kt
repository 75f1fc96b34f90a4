/*
 * A no-argument property reference whose value is the simple name of the receiver's runtime class.
 */
package app.collections2

import kotlin.jvm.internal.PropertyReference0Impl

internal class ClassNameProperty (
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver.javaClass.simpleName)
}
