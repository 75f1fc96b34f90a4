package brush

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import geometry.PackedSize

/** A brush that draws through a shader made for a size. */
abstract class ShaderBrush {
    abstract fun createShader(size: Long): Shader
}

/** A text span painting its text with [shaderBrush], sized by [sizeState] once the text is laid out. */
class BrushShaderSpan(@JvmField val shaderBrush: ShaderBrush) : CharacterStyle() {
    @JvmField
    val sizeState: MutableState<Any?> = mutableStateOf(PackedSize(PackedSize.UNSPECIFIED))

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.shader = app.dispatch.SwitchLambda(this, 18).invoke() as Shader?
    }
}
