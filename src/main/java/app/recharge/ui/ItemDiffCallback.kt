/*
 * Tells ListAdapter which entries are the same and whether their contents changed. Mode 0 compares
 * goods, mode 1 compares payment methods, and any other mode compares ClassifyListItem entries.
 * Identity uses the same fields as GoodsAdapter.keyOf and PayMethodKey.
 */
package app.recharge.ui

import androidx.recyclerview.widget.DiffUtil
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_classify.model.ClassifyListItem

/** Diff callback shared by several lists; [mode] selects the item type compared. */
class ItemDiffCallback(
    private val mode: Int,
) : DiffUtil.ItemCallback<Any>() {

    /**
     * A false result makes DiffUtil treat the pair as a removal plus an insertion rather than a
     * move or change.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (mode) {
            MODE_GOODS -> {
                val old = oldItem as RechargeGoods
                val new = newItem as RechargeGoods
                old.goodsId == new.goodsId && old.goodsType == new.goodsType
            }
            MODE_PAY_METHOD -> {
                val old = oldItem as PayMethod
                val new = newItem as PayMethod
                old.payType == new.payType && old.payMethod == new.payMethod
            }
            else -> {
                val old = oldItem as ClassifyListItem
                val new = newItem as ClassifyListItem
                old.stableId == new.stableId
            }
        }
    }

    /**
     * DiffUtil only calls this after areItemsTheSame returned true; any difference under equals
     * causes a rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (mode) {
            MODE_GOODS -> oldItem as RechargeGoods == newItem as RechargeGoods
            MODE_PAY_METHOD -> oldItem as PayMethod == newItem as PayMethod
            else -> oldItem as ClassifyListItem == newItem as ClassifyListItem
        }
    }

    private companion object {
        const val MODE_GOODS = 0
        const val MODE_PAY_METHOD = 1
    }
}
