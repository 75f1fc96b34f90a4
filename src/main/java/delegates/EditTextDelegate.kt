package delegates

import android.widget.EditText

/** Helper bound to one EditText. */
class EditTextDelegate(@JvmField val editText: EditText)
