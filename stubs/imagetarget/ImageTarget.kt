// Stands in for an image-loading library's target under the app's renamed name (imagetarget.ImageTarget; the
// Coil image loader is not served): [a] receives the loaded drawable, or null.
package imagetarget

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun a(drawable: Drawable?)
}
