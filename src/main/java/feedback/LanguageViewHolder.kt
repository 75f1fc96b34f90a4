package feedback

import app.feedback.ViewIds

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/** ViewHolder for one language-picker row: shows the label and a check when it's current. */
class LanguageViewHolder(val adapter: LanguageAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder. Both ids must exist in item_language_option or construction
     * fails.
     */
    val label: TextView = itemView.findViewById(ViewIds.languageLabel)
    val check: ImageView = itemView.findViewById(ViewIds.languageCheck)
}
