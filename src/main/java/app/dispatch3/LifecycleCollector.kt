/*
 * Calls X_2.m with the pay activity and a new BlockViewHolder for it; the scope argument is not
 * used.
 */
package app.dispatch3

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_pay.PayActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在支付页的生命周期内执行 BlockViewHolder
 */
class LifecycleCollector(private val activity: PayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        X_2.m(activity, BlockViewHolder(activity))
    }
}
