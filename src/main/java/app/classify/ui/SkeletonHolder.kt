/*
 * A bare view holder that keeps a reference to its hosting ClassifyFragment.
 */
package app.classify.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SkeletonHolder(val host: ClassifyFragment, itemView: View) : RecyclerView.ViewHolder(itemView)
