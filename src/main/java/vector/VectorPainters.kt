/*
 * Draws built vector images through a painter that the composer keeps between recompositions.
 * painterFor stores one VectorPainter per VectorImage in the composer's slot. draw scales the
 * viewport to the given box and walks the group tree from the root. Each group saves the canvas,
 * applies its transform and clip, draws its child groups and paths, then restores. Each path is
 * trimmed, given its fill type and drawn with one shared Paint, first filled and then stroked,
 * each only when its brush is set.
 */
package vector

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composer
import graphics.ColorValues
import log.AppLog
import painting.PainterBase

/** Painters for built vectors (compose-ui's rememberVectorPainter). */
object VectorPainters {
    /** The painter for [imageVector], remembered in the composer's slot while the vector stays the same. */
    @JvmStatic
    fun painterFor(imageVector: Any, composer: Composer): PainterBase {
        val image = imageVector as VectorImage
        composer.startReplaceableGroup(1413834416)
        var painter = composer.rememberedValue()
        // A new painter is made when the image differs from the one last seen in this slot, or on
        // the first composition, when the slot still holds Composer.Empty. Otherwise the
        // remembered painter is reused.
        if (composer.changed(image) || painter === Composer.Empty) {
            painter = VectorPainter(image)
            composer.updateRememberedValue(painter)
        }
        composer.endReplaceableGroup()
        return painter as PainterBase
    }

    /** Draws a vector scaled from its viewport to the box it is given. */
    class VectorPainter(private val image: VectorImage) : PainterBase() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * The size in pixels is the dp size times the system display density: 24 by 24 dp at
         * density 3 packs 72 by 72.
         */
        override val intrinsicSize: Long
            get() {
                val density = Resources.getSystem().displayMetrics.density
                return AppLog.packSize((image.defaultWidth * density).toInt(), (image.defaultHeight * density).toInt())
            }

        override fun draw(canvas: Canvas, width: Int, height: Int) {
            val count = canvas.save()
            // Viewport units are mapped onto the box: a 24-unit viewport drawn into 96 pixels is
            // scaled by 4 on that axis.
            canvas.scale(width / image.viewportWidth, height / image.viewportHeight)
            drawGroup(canvas, image.root)
            canvas.restoreToCount(count)
        }

        private fun drawGroup(canvas: Canvas, group: VectorGroup) {
            val count = canvas.save()
            // These four steps apply rotation and scale about the pivot, then the translation. The
            // save before them and the restore after the children keep one group's transform and
            // clip from reaching its siblings.
            canvas.translate(group.translationX + group.pivotX, group.translationY + group.pivotY)
            canvas.rotate(group.rotate)
            canvas.scale(group.scaleX, group.scaleY)
            canvas.translate(-group.pivotX, -group.pivotY)
            // A group with no clip data is drawn unclipped.
            if (!group.clipPathData.isEmpty()) {
                canvas.clipPath(group.clipPathData.toPath())
            }
            for (child in group.children) {
                when (child) {
                    is VectorGroup -> drawGroup(canvas, child)
                    is VectorPath -> drawPath(canvas, child)
                }
            }
            canvas.restoreToCount(count)
        }

        private fun drawPath(canvas: Canvas, node: VectorPath) {
            val path = trimmed(node.pathData.toPath(), node)
            // Fill type 0 is non-zero winding; any other value is even-odd.
            path.fillType = if (node.fillType == 0) Path.FillType.WINDING else Path.FillType.EVEN_ODD
            paint.colorFilter = if (image.tintColor != ColorValues.UNSPECIFIED) {
                PorterDuffColorFilter((image.tintColor and 0xFFFFFFFFL).toInt(), PorterDuff.Mode.SRC_IN)
            } else {
                null
            }
            node.fill?.let { brush ->
                paint.reset()
                // Fill and stroke share one Paint, so each branch starts from a reset and turns
                // anti-aliasing back on.
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL
                brush.applyTo(paint, node.fillAlpha)
                canvas.drawPath(path, paint)
            }
            node.stroke?.let { brush ->
                paint.reset()
                paint.isAntiAlias = true
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = node.strokeWidth
                paint.strokeMiter = node.strokeMiter
                // Cap 1 is round, 2 is square and anything else is butt. Join 0 is miter, 1 is
                // round and anything else is bevel.
                paint.strokeCap = when (node.strokeLineCap) {
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                paint.strokeJoin = when (node.strokeLineJoin) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    else -> Paint.Join.BEVEL
                }
                brush.applyTo(paint, node.strokeAlpha)
                canvas.drawPath(path, paint)
            }
        }

        private fun trimmed(path: Path, node: VectorPath): Path {
            // The path is used untrimmed when the range covers all of it.
            if (node.trimPathStart == 0f && node.trimPathEnd == 1f) return path
            val measure = PathMeasure(path, false)
            val length = measure.length
            var start = node.trimPathStart + node.trimPathOffset
            var end = node.trimPathEnd + node.trimPathOffset
            // The offset shifts both ends. Once the start reaches 1, both ends wrap back by one
            // path length.
            if (start >= 1f) {
                start -= 1f
                end -= 1f
            }
            val result = Path()
            // An end past 1 wraps over the path's end, so the trim becomes two segments. Start
            // 0.5, end 0.8 and offset 0.4 give 0.9 and 1.2, so on a path 100 long the pieces run
            // from 90 to 100 and from 0 to 20.
            if (end > 1f) {
                measure.getSegment(start * length, length, result, true)
                measure.getSegment(0f, (end - 1f) * length, result, true)
            } else {
                measure.getSegment(start * length, end * length, result, true)
            }
            return result
        }
    }
}
