/*
 * Hand-on for a renamed Kotlin stdlib call (kotlin.io.readText), under the name this tree uses
 * (app.io.readAll): reads the rest of a Reader into a String.
 */
@file:JvmName("ReadAllKt")
package app.io

import java.io.Reader

fun Reader.readAll(): String = readText()
