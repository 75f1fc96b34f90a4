/*
 * Caches the four text views of an order row (title, amount, date and status) so binding does not
 * repeat the view lookups.
 */
package app.history.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.orderTitle)
    val amountView: TextView = itemView.findViewById(R.id.orderAmount)
    val dateView: TextView = itemView.findViewById(R.id.orderDate)
    val statusView: TextView = itemView.findViewById(R.id.orderStatus)
}
