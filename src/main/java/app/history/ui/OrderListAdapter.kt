/*
 * Shows a purchase order history as a flat list of header and record rows. One "no more data"
 * footer row may follow; it is not stored in items. getItemCount and getItemViewType account for
 * that extra position, and onCreateViewHolder builds one holder per type. onBindViewHolder formats
 * a record's title, signed amount, date and colored status. Callers fill items and hasFooter
 * directly, and the adapter issues no change notifications of its own.
 */
package app.history.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mylist.MyListViewHolder
import app.res.StringResources

/**
 * Sealed, so the when in getItemViewType covers HeaderItem and RecordItem without an else branch.
 */
sealed class OrderListItem

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<OrderListItem>()
    /**
     * When true, one extra position is appended after the items.
     */
    var hasFooter = false

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_RECORD = 1
        const val TYPE_FOOTER = 2
    }

    /**
     * For example, 10 items with the footer enabled give a count of 11.
     */
    override fun getItemCount() = items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // This check must come first, because items[position] would be out of range at index
        // items.size.
        if (hasFooter && position == items.size) return TYPE_FOOTER
        return when (items[position]) {
            is HeaderItem -> TYPE_HEADER
            is RecordItem -> TYPE_RECORD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_header, parent, false)
                HeaderViewHolder(v)
            }
            TYPE_FOOTER -> {
                // Plain "no more data" row shown after the last item
                val tv = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Padding is in raw pixels. The text is white at half alpha, and the size is
                    // in sp.
                    setPadding(0, 32, 0, 32)
                    gravity = Gravity.CENTER
                    setTextColor(0x80FFFFFF.toInt())
                    textSize = 13f
                    setText(StringResources.common_no_more_data)
                }
                // The footer text is set here at creation. onBindViewHolder has no branch for this
                // holder, so binding leaves it unchanged.
                MyListViewHolder(tv)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_record, parent, false)
                // Every view type other than header and footer gets the record layout.
                RecordViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = items[position] as HeaderItem
                holder.headerText.text = item.label
            }
            is RecordViewHolder -> {
                val item = items[position] as RecordItem
                val order = item.order

                val ctx = holder.itemView.context

                // Title: plan name for subscriptions with a vipType, generic type label otherwise
                holder.titleView.text = if (order.orderType == 2 && order.vipType.isNotBlank()) {
                    // vipType is matched case-insensitively, and unknown plan names fall back to
                    // the generic subscription label. An orderType other than 2 always gets the
                    // coin label.
                    when (order.vipType.lowercase()) {
                        "weekly" -> ctx.getString(StringResources.profile_vip_weekly_title)
                        "monthly" -> ctx.getString(StringResources.profile_vip_monthly_title)
                        "quarterly" -> ctx.getString(StringResources.profile_vip_quarterly_title)
                        "yearly" -> ctx.getString(StringResources.profile_vip_yearly_title)
                        else -> ctx.getString(StringResources.order_type_subscribe)
                    }
                } else if (order.orderType == 2) {
                    ctx.getString(StringResources.order_type_subscribe)
                } else {
                    ctx.getString(StringResources.order_type_coin)
                }

                // actualPrice is preferred. When it is empty or only whitespace, amount is shown
                // instead.
                val amountStr = order.actualPrice.ifBlank { order.amount }
                // Unmapped currency codes fall back to "$". CNY and JPY share the same symbol, and
                // the AED prefix includes a trailing space so the code stays apart from the
                // digits.
                val currencySymbol = when (order.currency.uppercase()) {
                    "USD" -> "$"
                    "CNY" -> "¥"
                    "EUR" -> "€"
                    "GBP" -> "£"
                    "JPY" -> "¥"
                    "KRW" -> "₩"
                    "BRL" -> "R$"
                    "RUB" -> "₽"
                    "IDR" -> "Rp"
                    "MYR" -> "RM"
                    "THB" -> "฿"
                    "VND" -> "₫"
                    "TRY" -> "₺"
                    "AED" -> "AED "
                    else -> "$"
                }
                // For example, USD with "9.99" produces "-$9.99".
                val amountValue = "-$currencySymbol$amountStr"
                // unicodeWrap keeps the minus sign, symbol and digits in order when the
                // surrounding text is right-to-left.
                holder.amountView.text = android.text.BidiFormatter.getInstance().unicodeWrap(amountValue)

                val time = order.createdAt
                // createdAt is treated as seconds since the epoch and multiplied by 1000 for
                // Date's milliseconds. A value of 0 or below leaves the date blank.
                holder.dateView.text = if (time > 0) {
                    // A new formatter is built on each bind, using a 12-hour clock with an AM/PM
                    // marker in the device's default locale.
                    java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a", java.util.Locale.getDefault())
                        .format(java.util.Date(time * 1000))
                } else ""


                // Status codes 0 to 4 each map to a label and text color. Any other code shows
                // empty text.
                when (order.status) {
                    0 -> {
                        holder.statusView.text = ctx.getString(StringResources.order_status_pending)
                        holder.statusView.setTextColor(0xFFFFC107.toInt())
                    }
                    1 -> {
                        holder.statusView.text = ctx.getString(StringResources.order_status_success)
                        holder.statusView.setTextColor(0xFF4CAF50.toInt())
                    }
                    2 -> {
                        holder.statusView.text = ctx.getString(StringResources.order_status_cancelled)
                        holder.statusView.setTextColor(0x80FFFFFF.toInt())
                    }
                    3 -> {
                        holder.statusView.text = ctx.getString(StringResources.order_status_refunded)
                        holder.statusView.setTextColor(0x80FFFFFF.toInt())
                    }
                    4 -> {
                        holder.statusView.text = ctx.getString(StringResources.order_status_fail)
                        holder.statusView.setTextColor(0xFFF44336.toInt())
                    }
                    else -> holder.statusView.text = ""
                }
            }
        }
    }
}
