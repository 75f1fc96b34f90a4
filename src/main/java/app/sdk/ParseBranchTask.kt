/*
 * Defers one XML parsing step. invoke calls Wl.b for id 0 and Wl.a for any other id, passing
 * parser, state and flag.
 */
package app.sdk

import com.inmobi.media.Wl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * XML 解析分支任务
 */
class ParseBranchTask(
  val parser: XmlPullParser,
  val state: Wl,
  val flag: Ref.BooleanRef,
  val id: Int
) : () -> Any? {

  override fun invoke(): Any? = when (id) {
    0 -> Wl.b(parser, state, flag)
    else -> Wl.a(parser, state, flag)
  }
}
