package graphics

import android.graphics.Bitmap

/** An image backed by an Android [Bitmap]. */
class BitmapImage(@JvmField val bitmap: Bitmap)
