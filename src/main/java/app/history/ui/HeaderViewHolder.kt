/*
 * Holds the header row's text view, found once when the holder is created.
 */
package app.history.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerText: TextView = itemView.findViewById(R.id.headerText)
}
