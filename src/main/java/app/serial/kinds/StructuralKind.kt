package app.serial.kinds

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** The app's names for kotlinx.serialization's structure kinds; [SINGLETON] is an object with one instance. */
object StructuralKind {
    val SINGLETON: SerialKind = StructureKind.OBJECT
}
