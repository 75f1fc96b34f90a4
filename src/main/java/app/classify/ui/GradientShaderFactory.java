/*
 * Gives a ShapeDrawable a vertical linear gradient that is rebuilt on each resize to span the
 * drawable's full height.
 */
package app.classify.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory
{
    public final int[] colors;
    
    public GradientShaderFactory(final int[] colors) {
        this.colors = colors;
    }
    
    @Override
    public final Shader resize(final int width, final int height) {
        // Null positions spread the colors evenly, and CLAMP extends the end colors.
        return new LinearGradient(0.0f, 0.0f, 0.0f, (float)height, this.colors, (float[])null, Shader.TileMode.CLAMP);
    }
}
