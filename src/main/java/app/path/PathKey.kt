/*
 * Treats a tagged rectangle plus its style, duration, count and enabled flag as a value key.
 * equals and hashCode both use those nine fields, with helper comparisons for x, y, duration and
 * count. Each instance also takes a serial from a counter shared through the companion, so serials
 * follow construction order.
 */
package app.path

import app.dispatch4.DpValue
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o_2
import graphics.Brush
import graphics.ColorValue

/**
 * 路径键
 */
class PathKey(
    val tag: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val style: PathStyle,
    val duration: Long,
    val count: Int,
    val enabled: Boolean
) {
  /**
   * The read and the increment both happen under counterLock, so two instances built at the same
   * time never get the same serial, and the first instance gets 0.
   */
  val serial: Int =
      synchronized(counterLock) { nextSerial++ }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PathKey) {
      return false
    }
    if (tag != other.tag) {
      return false
    }
    if (!DpValue.areEqual(x, other.x)) {
      return false
    }
    if (!DpValue.areEqual(y, other.y)) {
      return false
    }
    if (width == other.width && height == other.height) {
      if (style != other.style) {
        return false
      }
      if (!ColorValue.areEqual(duration, other.duration)) {
        return false
      }
      if (!Brush.blendModeEquals(count, other.count)) {
        return false
      }
      return enabled == other.enabled
    }
    return false
  }

  // serial 不参与比较与哈希
  override fun hashCode(): Int {
    // Each step adds the next field's hash and multiplies by 31. The final enabled hash is added
    // with no further multiply.
    var result = tag.hashCode() * 31
    result = (result + x.hashCode()) * 31
    result = (result + y.hashCode()) * 31
    result = (result + width.hashCode()) * 31
    result = (result + height.hashCode()) * 31
    result = (style.hashCode() + result) * 31
    result = (result + duration.hashCode()) * 31
    result = (result + count.hashCode()) * 31
    return enabled.hashCode() + result
  }

  companion object {
    @JvmField
    val counterLock = o_2(28)

    @JvmField
    var nextSerial = 0
  }
}
