package listing

import androidx.recyclerview.widget.RecyclerView

/**
 * Commit callback for a ListAdapter.submitList in the recharge sheet: once the new list is in,
 * every row is rebound so the selection marks (kept outside the items) show on the new rows.
 * kind is the slot the sheet builds it with (5 goods, 6 pay methods); both do the same.
 */
class AdapterUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (adapter.itemCount > 0) adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
