package feedback

import app.feedback.ViewIds
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for an attached [FeedbackImage] thumbnail. The add-photo tile uses
 * [AddImageViewHolder]; the two are told apart by `getItemViewType`, so this class only ever binds real
 * images. It keeps a handle to the owning [adapter].
 */
class FeedbackImageViewHolder(val adapter: FeedbackImageAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, not per bind. A missing id in item_feedback_image makes
     * construction fail.
     */
    val image: ImageView = itemView.findViewById(ViewIds.imageView)
    val removeButton: ImageView = itemView.findViewById(ViewIds.removeButton)
}
