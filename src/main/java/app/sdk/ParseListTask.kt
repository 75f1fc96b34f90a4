/*
 * Captures a parser, flag, Wl state, two object refs and a list, and passes all six to Wl.a when
 * invoked.
 */
package app.sdk

import com.inmobi.media.Wl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * XML 解析列表任务
 */
class ParseListTask(
  val parser: XmlPullParser,
  val flag: Ref.BooleanRef,
  val state: Wl,
  val first: Ref.ObjectRef<*>,
  val second: Ref.ObjectRef<*>,
  list: ArrayList<*>
) : () -> Any? {
  val list: List<*> = list

  override fun invoke(): Any? =
    Wl.a(parser, flag, state, first, second, list)
}
