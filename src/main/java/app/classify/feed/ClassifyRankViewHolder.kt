package app.classify.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A rank card of a rank block (styles 4 and 5); ClassifyVideoAdapter binds its views.
 */
class ClassifyRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun dpToPx(dp: Int): Int = (dp * itemView.resources.displayMetrics.density).toInt()
}
