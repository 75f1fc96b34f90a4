/*
 * A zero-argument factory chosen by id. Id 0 builds a new PlatformPathMeasure over a fresh
 * PathMeasure on each call, and any other id returns Unit.
 */
package app.path

import android.graphics.PathMeasure
import graphics.PlatformPathMeasure
import kotlin.jvm.internal.Lambda

/**
 * 路径测量工厂
 */
class PathMeasureProvider(arity: Int, val id: Int) : Lambda<Any>(arity), () -> Any {

  override fun invoke(): Any = when (id) {
    0 -> PlatformPathMeasure(PathMeasure())
    else -> Unit
  }

  companion object {
    @JvmField
    val MEASURE_FACTORY = PathMeasureProvider(0, 0)

    @JvmField
    val UNIT_FACTORY = PathMeasureProvider(0, 1)
  }
}
