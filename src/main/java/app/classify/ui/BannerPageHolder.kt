package app.classify.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One page of the discover banner carousel (item_classify_banner_page). */
class BannerPageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
