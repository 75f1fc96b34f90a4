/*
 * A list entry that wraps one order record so it can be shown as a row.
 */
package app.history.ui

import com.zenritro.drama.app.lib_common.model.OrderRecord

data class RecordItem(val order: OrderRecord) : OrderListItem() {
    override fun toString() = "Record(order=$order)"
}
