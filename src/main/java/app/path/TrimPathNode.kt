/*
 * Draws a path with optional fill and stroke, cut to the fraction between trimStart and trimEnd,
 * shifted by trimOffset. draw rebuilds sourcePath when pendingRebuild is set and recomputes
 * trimmedPath when either rebuild flag is set, then clears both flags. The Stroke is cached and
 * remade only while pendingStroke is set, so a changed setting shows only after its flag is
 * raised.
 */
package app.path

import android.graphics.Path
import drawscope.DrawScope
import drawscope.Stroke
import graphics.Brush
import graphics.PlatformPath
import graphics.PlatformPathMeasure

/**
 * 路径节点，支持路径修剪
 */
class TrimPathNode : PathNode() {

  var pendingRebuild = true
  var pendingStroke = true
  var pendingPath = false

  var strokeAlpha = 1f
  var fillAlpha = 1f
  var trimOffset = 0f
  var trimStart = 0f
  var trimEnd = 1f
  var cap = 0
  var join = 0
  var miterLimit = 4f
  var dashOffset = 0f

  var dashes: List<*> = VectorDefaults.emptyPath

  var fillPath: Brush? = null
  var strokePath: Brush? = null

  val sourcePath: PlatformPath =
    Brush.newPath()
  var trimmedPath: PlatformPath = sourcePath
  var strokeStyle: Stroke? = null

  val measure: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, PathMeasureProvider.MEASURE_FACTORY)

  override fun DrawScope.draw() {
    if (pendingRebuild) {
      PathOps.buildTrimPath(dashes, sourcePath)
      rebuildPath()
    } else if (pendingPath) {
      rebuildPath()
    }

    pendingRebuild = false
    pendingPath = false

    val fillPath = fillPath
    if (fillPath != null) {
      drawPath(trimmedPath, fillPath, fillAlpha)
    }

    val strokePath = strokePath
    if (strokePath != null) {
      val strokeStyle =
        strokeStyle.takeUnless { pendingStroke } ?: Stroke(dashOffset, cap, miterLimit, join)
          .also { strokeStyle = it }
      pendingStroke = false
      drawPath(trimmedPath, strokePath, strokeAlpha, strokeStyle)
    }
  }

  fun rebuildPath() {
    // The full range needs no trim, so trimmedPath points at sourcePath itself instead of a copy.
    if (trimStart == 0f && trimEnd == 1f) {
      trimmedPath = sourcePath
      return
    }

    val src = sourcePath
    val tmp = trimmedPath
    // While trimmedPath points at sourcePath, a new path is made so that segments are never
    // appended into the source.
    if (tmp == src) {
      trimmedPath = Brush.newPath()
    } else {
      // 重置路径并保留填充规则
      val fillType = if (tmp.internalPath.fillType == Path.FillType.EVEN_ODD) 1 else 0
      tmp.internalPath.rewind()
      tmp.setFillType(fillType)
    }

    (measure.value as PlatformPathMeasure).internalMeasure.setPath(src.internalPath, false)
    val length = (measure.value as PlatformPathMeasure).internalMeasure.length

    // The modulo wraps offsets past 1. With length 100, trimStart 0.8, trimEnd 1.0 and offset 0.3,
    // start is 10 and stop is 30.
    val start = ((trimStart + trimOffset) % 1f) * length
    val stop = ((trimEnd + trimOffset) % 1f) * length

    // A wrapped range such as start 70 and stop 20 is drawn as two segments: first 70 to the end,
    // then 0 to 20.
    if (start > stop) {
      (measure.value as PlatformPathMeasure).getSegment(start, length, trimmedPath)
      (measure.value as PlatformPathMeasure).getSegment(0f, stop, trimmedPath)
    } else {
      (measure.value as PlatformPathMeasure).getSegment(start, stop, trimmedPath)
    }
  }

  override fun toString() = sourcePath.toString()
}
