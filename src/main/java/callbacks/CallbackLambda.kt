package callbacks

import android.content.Context
import android.view.View

/**
 * A one-argument callback picked by [kind]. Kind 11: the view factory of an ad screen, building
 * the ad's view for the context with the content function (context, ad) -> View.
 */
class CallbackLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val content = first as Function2<Any?, Any?, Any?>
                return content.invoke(arg as Context, second) as View
            }
        }
        return Unit
    }
}
