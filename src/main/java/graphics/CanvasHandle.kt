package graphics

import android.graphics.Canvas

/** The Android canvas a layer draws on. */
class CanvasHandle(@JvmField val canvas: Canvas)
