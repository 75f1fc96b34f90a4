/*
 * Holds one my-list row's cover, title, subtitle and check views, looked up once from the item
 * view, together with the LibraryVideoAdapter that owns the row.
 */
package app.mylist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.C0_2

class VideoItemViewHolder(
    val adapter: LibraryVideoAdapter,
    itemView: View
) : C0_2(itemView) {
    /**
     * Lookups run at construction; if the layout lacks one of these ids, storing the null into a
     * non-null property throws.
     */
    val coverView: ImageView = itemView.findViewById(ViewIds.coverView)
    val titleView: TextView = itemView.findViewById(ViewIds.titleView)
    val subtitleView: TextView = itemView.findViewById(ViewIds.subtitleView)
    val checkView: ImageView = itemView.findViewById(ViewIds.checkBox)
}
