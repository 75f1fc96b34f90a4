package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Turns a value into what is saved for it, through a Compose [Saver]. */
class ValueSaver(private val saver: Saver<Any?, Any>) {
    fun save(scope: SaverScope, value: Any?): Any? = with(saver) { scope.save(value) }
}

/** A value kept across saves: [saver] turns [value] into what is saved. */
class SaveableHolder(@JvmField var saver: ValueSaver, @JvmField var value: Any?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = true
}
