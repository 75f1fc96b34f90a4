/*
 * Handles a tap on a row of the type popup: the row position indexes the same list the adapter
 * shows, the type at that position goes into the view model, and the popup closes.
 */
package app.feedback

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.G0_2
import com.zenritro.drama.app.lib_common.model.FeedbackType
import com.zenritro.drama.app.module_setting.FeedbackActivity

/**
 * Click listener for feedback type items in the popup.
 */
class FeedbackTypeClickListener(
    val activity: FeedbackActivity,
    val items: List<FeedbackType>,
    val popup: G0_2
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.feedbackTypeState.value = items[position]
        popup.dismiss()
    }
}
