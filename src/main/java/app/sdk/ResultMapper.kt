/*
 * A one-argument mapper whose behaviour is fixed by id. Ids 0 to 11 cast the argument and forward
 * it to a static helper. Id 12 adds descriptor elements for the JSON element kinds. Any other id
 * renders a map entry as JSON text.
 */
package app.sdk

import com.inmobi.media.J2_2
import com.inmobi.media.Ug
import com.inmobi.media.Xf
import com.inmobi.media.af
import com.inmobi.media.eh
import com.inmobi.media.fh
import com.inmobi.media.h6
import com.inmobi.media.nk
import com.inmobi.media.pi
import com.inmobi.media.v7
import com.inmobi.media.xi
import descriptors.ClassDescriptorBuilder
import elements.DeferredDescriptor
import elements.DescriptorSupplier
import java.lang.ref.WeakReference
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import quoting.JsonQuoting

/**
 * 结果映射器
 */
class ResultMapper(val id: Int) : (Any?) -> Any? {

  override fun invoke(target: Any?): Any? = when (id) {
    0 -> Ug.a(target as String)
    1 -> Ug.b(target as String)
    2 -> Xf.a(target as WeakReference<*>)
    3 -> af.a(target as Map.Entry<*, *>)
    4 -> eh.a(target as fh)
    5 -> h6.a(target as Int)
    6 -> nk.a(target as J2_2)
    7 -> pi.a(target as xi)
    8 -> pi.a(target as JSONObject)
    9 -> pi.c(target as xi)
    10 -> pi.b(target as xi)
    11 -> v7.a(target as pi)

    // 为各 JSON 元素类型添加描述符元素
    12 -> {
      val builder = target as ClassDescriptorBuilder
      // Each name gets a DeferredDescriptor over its own DescriptorSupplier case, numbered 0 to 4
      // in the order the names are added.
      builder.element("JsonPrimitive", DeferredDescriptor(DescriptorSupplier(0)))
      builder.element("JsonNull", DeferredDescriptor(DescriptorSupplier(1)))
      builder.element("JsonLiteral", DeferredDescriptor(DescriptorSupplier(2)))
      builder.element("JsonObject", DeferredDescriptor(DescriptorSupplier(3)))
      builder.element("JsonArray", DeferredDescriptor(DescriptorSupplier(4)))
      Unit
    }

    // 默认映射函数：键值对 -> 带引号的键:值
    else -> {
      // The key must be a String and the value a JsonElement, or these casts throw.
      val entry = target as Map.Entry<*, *>
      val k = entry.key as String
      val v = entry.value as JsonElement

      val builder = StringBuilder()
      // The result is the quoted key, a colon, then the value's string form, with no spaces
      // between them.
      JsonQuoting.printQuoted(k, builder)
      builder.append(':').append(v).toString()
    }
  }
}
