/*
 * Looks up the goods row's views once per holder so every bind can reuse them, and clips the row
 * to an outline built from 8 dp.
 */
package app.recharge.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.R

class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.goodsNameView)
    val subView: TextView = itemView.findViewById(R.id.goodsSubView)
    val priceView: TextView = itemView.findViewById(R.id.goodsPriceView)
    val badgeView: TextView = itemView.findViewById(R.id.goodsBadgeView)
    val iconView: ImageView = itemView.findViewById(R.id.pay_item_icon)

    init {
        val density = itemView.resources.displayMetrics.density
        itemView.clipToOutline = true
        // Multiplying by density converts 8 dp to pixels, for example 22 px at density 2.75.
        itemView.outlineProvider = BlurOutlineProvider(density * 8f, 0)
    }
}
