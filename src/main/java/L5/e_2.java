package L5;

import android.graphics.Bitmap;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

/**
 * Own-tree name for the image composable the ad renderer draws a static image with: d(image,
 * contentDescription, unused, modifier, composer, changed) draws the bitmap through Compose's Image.
 * The fill modifier (androidx.compose.foundation.layout.c_2) becomes the same fractions of the
 * offered size; any other modifier draws at the image's own size.
 */
public final class e_2 {
    private e_2() {
    }

    public static void d(Bitmap image, String contentDescription, Object unused, b0.m modifier, P.s_2 composer, int changed) {
        Modifier composeModifier = Modifier.Companion;
        if (modifier instanceof androidx.compose.foundation.layout.c_2.Fill) {
            androidx.compose.foundation.layout.c_2.Fill fill = (androidx.compose.foundation.layout.c_2.Fill) modifier;
            composeModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(composeModifier, fill.a), fill.b);
        }
        // Alignment, content scale, alpha and colour filter take their defaults (bits 8 to 64).
        // Compose hides Image(ImageBitmap, ...) from Java (its overload takes an inline filter
        // quality), so the bitmap is drawn through a BitmapPainter over its whole size, which is
        // what that overload does.
        ImageKt.Image(BitmapPaintersKt.bitmapPainter(AndroidImageBitmap_androidKt.asImageBitmap(image)), contentDescription, composeModifier, null, null,
                0f, null, composer.composer, 0, 120);
    }
}
