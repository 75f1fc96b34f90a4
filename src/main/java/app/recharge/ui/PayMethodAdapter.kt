/*
 * Renders payment methods as selectable rows keyed by PayMethodKey. A click goes through
 * ItemClickListener in mode 1. setSelectedMethod lets outside code change the selection without
 * calling onSelected. Both paths redraw only the previous and new rows through refreshItemFor.
 */
package app.recharge.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch3.R
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.zenritro.drama.app.lib_common.model.PayMethod

class PayMethodAdapter(
    val onSelected: (PayMethod) -> Any?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var selectedKey: PayMethodKey? = null

    /**
     * Finds the row by key value and does nothing when no item matches.
     */
    fun refreshItemFor(key: PayMethodKey) {
        val index = currentList.indexOfFirst {
            val method = it as PayMethod
            PayMethodKey(method.payType, method.payMethod) == key
        }
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Null clears the selection; returning early on an unchanged key skips needless rebinding.
     */
    fun setSelectedMethod(payMethod: PayMethod?) {
        val key = payMethod?.let { PayMethodKey(it.payType, it.payMethod) }
        if (selectedKey == key) return
        val previous = selectedKey
        selectedKey = key
        if (previous != null) refreshItemFor(previous)
        if (key != null) refreshItemFor(key)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PayMethodViewHolder
        val item = currentList[position] as PayMethod
        val key = PayMethodKey(item.payType, item.payMethod)
        val selected = selectedKey == key

        viewHolder.itemView.setBackgroundResource(
            if (selected) R.drawable.bg_pay_method_selected else R.drawable.bg_pay_method,
        )
        viewHolder.nameView.text = item.payMethod

        val imageUrl = item.img
        // With no image URL, the method name text stands in for the icon. Clearing the drawable
        // stops a reused holder from showing an earlier row's image.
        if (imageUrl.isBlank()) {
            viewHolder.iconView.visibility = View.GONE
            viewHolder.nameView.visibility = View.VISIBLE
            viewHolder.iconView.setImageDrawable(null)
        } else {
            viewHolder.iconView.visibility = View.VISIBLE
            viewHolder.nameView.visibility = View.GONE
            // GIF animation is disabled, so an animated image shows as a still frame.
            Glide.with(viewHolder.iconView)
                .load(imageUrl)
                .fitCenter()
                .set(GifOptions.DISABLE_ANIMATION, true)
                .into(viewHolder.iconView)
        }
        // Mode 1 routes the click to the payment method branch.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, position, key, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_pay_method, parent, false)
        return PayMethodViewHolder(itemView)
    }

    companion object {
        val diffCallback = ItemDiffCallback(1)
    }
}
