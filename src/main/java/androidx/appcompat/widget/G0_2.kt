package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.PopupWindow

/**
 * Own-tree name for appcompat's ListPopupWindow with its members under their short names:
 * p0 = anchor view, f0 = width, e0 = height, g0 = horizontal offset, q0 = item-click listener,
 * A0 = the PopupWindow it shows; b(px) = setVerticalOffset, p() = setModal(true),
 * l(adapter) = setAdapter.
 */
class G0_2(context: Context) : ListPopupWindow(context) {
    var p0: View?
        get() = anchorView
        set(value) {
            anchorView = value
        }

    var f0: Int
        get() = width
        set(value) {
            width = value
        }

    var e0: Int
        get() = height
        set(value) {
            height = value
        }

    var g0: Int
        get() = horizontalOffset
        set(value) {
            horizontalOffset = value
        }

    var q0: AdapterView.OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    val A0: PopupWindow
        get() = mPopup

    fun b(offset: Int) = setVerticalOffset(offset)

    fun p() = setModal(true)

    fun l(adapter: ListAdapter?) = setAdapter(adapter)
}
