/*
 * Shows the attached feedback images in a RecyclerView, followed by an add tile only while there
 * are fewer than maxCount images. submitList replaces the whole list. getItemViewType splits
 * positions into image rows (type 0) and the trailing add tile (type 1), and onCreateViewHolder
 * inflates the layout that matches each type. onBindViewHolder loads each image with Glide, using
 * center crop plus a second transform given 6 dp in pixels, and wires up the remove and add
 * callbacks.
 */
package feedback

import app.feedback.LayoutIds
import app.feedback2.FeedbackImage
import bitmaptransform.CenterCropTransform
import bitmaptransform.DispatchHelper
import requestoptions.RequestOptionsHelper
import transform.MultiTransformation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

/** Feedback image adapter: adds an ADD tile when the photo count is below the maximum. */
class FeedbackImageAdapter(val onAddClick: () -> Unit, val onRemoveClick: (FeedbackImage) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val maxCount = 3
    val items = ArrayList<FeedbackImage>()

    /** Replaces the images and redraws the list. */
    fun submitList(images: List<FeedbackImage>) {
        items.clear()
        items.addAll(images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val itemsCount = items.size
        // For example, 2 images give 3 rows, the last being the add tile. With 3 or more images
        // there are exactly items.size rows and no tile. submitList does not cap the list.
        return itemsCount + if (items.size < maxCount) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every position past the images is the add tile. This must agree with getItemCount and
        // with the viewType check in onCreateViewHolder.
        return if (position < items.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedbackImageViewHolder) {
            val item = items[position]
            val url = item.url
            val image = holder.image
            if (url.isBlank()) {
                // Clearing the drawable keeps a recycled holder from showing an older image.
                image.setImageDrawable(null)
            } else {
                // Converts 6 dp to pixels, e.g. a density of 2.0 gives 12.
                val density = image.resources.displayMetrics.density
                Glide.with(image).load(url)
                    .apply(
                        RequestOptionsHelper.ofTransformation(
                            MultiTransformation(CenterCropTransform(), DispatchHelper((6 * density).toInt()))
                        )
                    )
                    .into(image)
            }
            // Captures the item rather than the position, so the callback reports the image bound
            // here.
            holder.removeButton.setOnClickListener { onRemoveClick(item) }
        }
        if (holder is AddImageViewHolder) {
            holder.itemView.setOnClickListener { onAddClick() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder =
            if (viewType == 0) {
                val view = inflater.inflate(LayoutIds.item_feedback_image, parent, false)
                FeedbackImageViewHolder(this, view)
            } else {
                val view = inflater.inflate(LayoutIds.item_feedback_add_image, parent, false)
                AddImageViewHolder(view)
            }
        return holder
    }
}
