/*
 * Backs a list of feedback types for an AdapterView. Each row reuses convertView when one is
 * given, else inflates item_feedback_type, then shows the activity's display label for its type
 * and hides the divider under the last row.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenritro.drama.app.lib_common.model.FeedbackType
import com.zenritro.drama.app.module_setting.FeedbackActivity

class FeedbackTypeAdapter(
    private val types: List<FeedbackType>,
    private val activity: FeedbackActivity
) : BaseAdapter() {
    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Any = types[position]

    /**
     * Item ids are the type's own id, so two types that share an id also share an item id.
     */
    override fun getItemId(position: Int): Long = types[position].id.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view =
            convertView ?: LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_feedback_type, parent, false)
        view.findViewById<TextView>(ViewIds.typeNameView).text =
            activity.displayLabel(types[position])
        // Visibility is set both ways because a reused row may still carry GONE from the last row.
        // With three types, positions 0 and 1 show the divider and position 2 hides it.
        view.findViewById<View>(ViewIds.divider).visibility =
            if (position == types.lastIndex) View.GONE else View.VISIBLE
        return view
    }
}
