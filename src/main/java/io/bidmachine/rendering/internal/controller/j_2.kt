package io.bidmachine.rendering.internal.controller

import java.lang.reflect.Constructor

/**
 * Loads an optional extractor extension by class name (a merged name): [b] gives its constructor,
 * or throws ClassNotFoundException when the extension is not in the app.
 */
class j_2(private val className: String, private vararg val parameterTypes: Class<*>) {
    fun b(): Constructor<*>? = Class.forName(className).getConstructor(*parameterTypes)
}
