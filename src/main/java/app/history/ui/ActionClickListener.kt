/*
 * Routes a click on a history screen control to the action fixed by the integer given at
 * construction. 0 closes the activity, 1 and 2 enter and leave selection mode, 3 toggles
 * select-all, and any other value asks to delete the selected items. Each branch works on the
 * selection state of the activity's adapter, then calls updateSelectionViews so the screen matches
 * it. Deletion copies the selected ids before opening a confirmation dialog. Only a tap on confirm
 * shows the loading dialog and passes those ids to the view model.
 */
package app.history.ui

import app.episode.ui.CommonDialog
import app.episode.ui.DismissClickListener
import app.res.StringResources
import app.resources.DrawableIds
import com.zenritro.drama.app.module_history.HistoryActivity

class ActionClickListener(
    val activity: HistoryActivity,
    val action: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                activity.adapter.setSelectionMode(true)
                activity.updateSelectionViews()
            }

            2 -> {
                activity.adapter.setSelectionMode(false)
                activity.updateSelectionViews()
            }

            3 -> {
                val adapter =
                    activity.adapter

                // Toggle between selecting everything and selecting nothing
                if (adapter.selectedIds.size ==
                    adapter.items.size
                ) {
                    // When every item is already selected, for example 5 of 5, the set is emptied.
                    // With 4 of 5 the else branch runs and all five are selected.
                    adapter.selectedIds.clear()
                } else {
                    // The set is cleared before refilling, so afterwards it holds exactly the vids
                    // of the current items.
                    adapter.selectedIds.clear()
                    for (drama in adapter.items) {
                        adapter.selectedIds.add(
                            drama.vid
                        )
                    }
                }

                // The whole list is refreshed because the checked state of any row may have
                // changed.
                adapter.notifyDataSetChanged()

                adapter.onSelectionChanged()

                activity.updateSelectionViews()
            }

            else -> {
                // toList copies the ids at click time, so the delete request uses the selection as
                // it stood when the dialog opened.
                val vids =
                    activity.adapter.selectedIds
                        .toList()
                // With nothing selected, no dialog appears and the click has no effect.
                if (vids.isNotEmpty()) {
                    val dialog =
                        CommonDialog(
                            activity
                        )

                    dialog.showImage(DrawableIds.delete_dialog_logo)

                    dialog.titleView
                        .text = activity.getString(StringResources.history_delete_title)

                    // 0 is View.VISIBLE. The title, body, cancel button and button bar are each
                    // made visible explicitly.
                    dialog.titleView
                        .visibility = 0

                    dialog.bodyView
                        .text = activity.getString(StringResources.history_delete_body)

                    dialog.bodyView
                        .visibility = 0
                    // The left button confirms. Its lambda shows the loading dialog first, then
                    // calls deleteHistory with the copied ids.
                    dialog.setLeftButton(
                        activity.getString(StringResources.common_confirm)
                    ) {
                        activity.loadingDialog.show(
                            activity
                        )
                        activity.viewModel.deleteHistory(vids)
                    }

                    dialog.rightButton
                        .text = activity.getString(StringResources.common_cancel)

                    dialog.rightButton
                        .visibility = 0

                    dialog.rightButton
                        .setOnClickListener(
                            DismissClickListener(
                                null,
                                dialog,
                                0
                            )
                        )
                    dialog.buttonBar
                        .visibility = 0
                    // show is called last, after every view of the dialog is configured.
                    dialog.show()
                }
            }
        }
    }
}
