package feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder for the add-photo tile that ends the feedback image list. */
class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
