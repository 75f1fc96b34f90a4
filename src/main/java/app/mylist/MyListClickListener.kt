/*
 * Handles clicks on the my-list screen, with an action number fixed per listener: closing the
 * activity, entering or leaving selection mode, toggling select-all, or, for any other action,
 * asking to delete the selected videos. Each selection change goes through the activity's adapter
 * and is then followed by updateSelectionUi, so the on-screen controls match the adapter state.
 * Deletion takes a snapshot of the selected ids and hands it to a kind 0 DispatchFunction0, which
 * the dialog's confirm button runs.
 */
package app.mylist

import android.view.View
import com.zenritro.drama.app.module_mylist.MyListActivity
import app.episode.ui.CommonDialog
import app.episode.ui.DismissClickListener
import app.resources.DrawableIds
import app.res.StringResources

/**
 * Click handlers for MyListActivity; [action] selects the handler.
 */
class MyListClickListener(
    @JvmField val activity: MyListActivity,
    @JvmField val action: Int,
) : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.adapter.setSelectionMode(true)
                activity.updateSelectionUi()
            }
            2 -> {
                activity.adapter.setSelectionMode(false)
                activity.updateSelectionUi()
            }
            3 -> {
                val adapter = activity.adapter
                // "All selected" is judged by counts alone. With 5 items and 5 selected ids a
                // click clears the selection; with 5 items and 3 selected ids it selects all 5.
                val isSelectAll = adapter.selectedIds.size == adapter.items.size
                adapter.selectedIds.clear()
                if (!isSelectAll) {
                    adapter.items.forEach { adapter.selectedIds.add(it.vid) }
                }
                // A full refresh is used because every row's checked state may have changed.
                adapter.notifyDataSetChanged()
                adapter.onSelectionChanged()
                activity.updateSelectionUi()
            }
            else -> {
                // toList copies the ids, so later selection changes cannot alter the list passed
                // to the delete.
                val ids = activity.adapter.selectedIds.toList()
                // With nothing selected, no dialog is shown.
                if (ids.isEmpty()) return
                val dialog = CommonDialog(activity)
                dialog.showImage(DrawableIds.delete_dialog_logo)
                val titleView = dialog.titleView
                titleView.text = activity.getString(StringResources.mylist_delete_title)
                titleView.visibility = View.VISIBLE
                val messageView = dialog.bodyView
                messageView.text = activity.getString(StringResources.mylist_delete_body)
                messageView.visibility = View.VISIBLE
                @Suppress("UNCHECKED_CAST")
                val onConfirm = DispatchFunction0(0, activity, ids) as () -> Unit
                dialog.setLeftButton(activity.getString(StringResources.common_confirm), onConfirm)
                val rightButton = dialog.rightButton
                rightButton.text = activity.getString(StringResources.common_cancel)
                rightButton.visibility = View.VISIBLE
                dialog.buttonBar.visibility = View.VISIBLE
                // The cancel button is wired to a DismissClickListener holding the dialog.
                rightButton.setOnClickListener(DismissClickListener(null, dialog, 0))
                dialog.show()
            }
        }
    }
}
