/*
 * Holds the payment row's icon and name views, looked up once per holder so each bind can reuse
 * them.
 */
package app.recharge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.R

class PayMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById(R.id.payMethodIconView)
    val nameView: TextView = itemView.findViewById(R.id.payMethodNameView)
}
