package app.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recharge.ui.PayMethodAdapter
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a list into a recycler, chosen by kind: 1 the recharge sheet's pay methods. The row is
 * shown only when there are methods and the app config does not hide it (hide_pay_method 1).
 */
class RecyclerStateCollector(
    private val kind: Int,
    private val adapter: PayMethodAdapter,
    private val recyclerView: RecyclerView,
    private val activity: PlayerActivity
) : FlowCollector<List<PayMethod>> {
    override suspend fun emit(value: List<PayMethod>) {
        when (kind) {
            1 -> {
                adapter.submitList(value)
                val hidden = activity.sessionManager.appConfigFlow.value?.hidePayMethod == 1
                recyclerView.visibility = if (value.isEmpty() || hidden) View.GONE else View.VISIBLE
            }
        }
    }
}
