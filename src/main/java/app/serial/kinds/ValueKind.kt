package app.serial.kinds

import kotlinx.serialization.descriptors.SerialKind

/** The app's names for kotlinx.serialization's value kinds. */
object ValueKind {
    val ENUM: SerialKind = SerialKind.ENUM
}
