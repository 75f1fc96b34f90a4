/*
 * Renders recharge goods as selectable rows and tracks one selection by the goods id and type pair
 * from keyOf, not by position. Each bind attaches an ItemClickListener in goods mode. A click
 * through that listener updates selectedKey, redraws the old and new rows, and reports the choice
 * through onSelected.
 */
package app.recharge.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch3.R
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.text.StringHelpers
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.RechargeGoods

class GoodsAdapter(
    val onSelected: ((RechargeGoods, Int) -> Unit)?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var selectedKey: GoodsKey? = null
    /**
     * Always true, so clicking the already selected row again still redraws it and calls
     * onSelected.
     */
    val allowReselect: Boolean = true

    /**
     * Casts every item to RechargeGoods and scans in order; returns -1 when no item has the key.
     */
    fun indexOfKey(key: GoodsKey): Int {
        for ((index, item) in currentList.withIndex()) {
            if (keyOf(item as RechargeGoods) == key) return index
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GoodsViewHolder
        val item = currentList[position] as RechargeGoods
        val key = keyOf(item)
        val selected = selectedKey == key

        viewHolder.nameView.text = item.name
        if (item.promptText.isEmpty()) {
            viewHolder.subView.visibility = View.GONE
        } else {
            viewHolder.subView.visibility = View.VISIBLE
        }
        viewHolder.subView.text = item.promptText

        // Falls back to the currency code when the symbol is blank. For example, symbol "",
        // currency "USD", localPrice "" and price 4.99 give "USD4.99".
        val symbol = item.currencySymbol.ifBlank { item.currency }
        val priceText = when {
            item.localPrice.isNotBlank() -> if (symbol.isNotBlank()) {
                StringHelpers.concatStrings(symbol, item.localPrice)
            } else {
                item.localPrice
            }
            symbol.isNotBlank() -> symbol + item.price
            else -> item.price.toString()
        }
        viewHolder.priceView.text = priceText

        val markerText = item.markerText
        viewHolder.badgeView.visibility = if (markerText.isNotBlank()) View.VISIBLE else View.GONE
        viewHolder.badgeView.text = markerText
        // Both branches set the background, text colour and icon visibility because holders are
        // reused and would otherwise keep another row's look.
        if (selected) {
            viewHolder.badgeView.setBackgroundResource(R.drawable.bg_pay_bonus_badge)
            viewHolder.badgeView.setTextColor(Color.parseColor("#211410"))
            viewHolder.iconView.visibility = View.GONE
        } else {
            viewHolder.badgeView.setBackgroundResource(R.drawable.bg_pay_badge)
            viewHolder.badgeView.setTextColor(Color.parseColor("#FFFFFF"))
            viewHolder.iconView.visibility = View.VISIBLE
        }
        viewHolder.itemView.isSelected = selected
        // Captures this bind's position, key and item; mode 0 selects the goods branch.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, position, key, item, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_pay_goods, parent, false)
        return GoodsViewHolder(itemView)
    }

    companion object {
        /**
         * Mode 0 compares goods by goodsId and goodsType, the same pair keyOf uses.
         */
        val diffCallback = ItemDiffCallback(0)

        fun keyOf(item: RechargeGoods): GoodsKey {
            return GoodsKey(item.goodsId, item.goodsType)
        }
    }
}
