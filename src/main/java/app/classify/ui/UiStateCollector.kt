/*
 * Applies flow emissions to ClassifyTabFragment, choosing the reaction by the integer kind fixed
 * at construction rather than by the value's type. Each collect extension pairs one view-model
 * flow with one kind, and the value is cast unchecked to the type that kind expects, so a wrong
 * pairing throws ClassCastException inside emit. Branches write fragment fields first and only
 * then call updatePadding, configureRefreshHeader, bindAdapterState or updateEmptyViews, so those
 * helpers read the new values.
 */
package app.classify.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenritro.drama.app.module_classify.R
import com.zenritro.drama.app.module_classify.model.ClassifyModuleBanner
import com.zenritro.drama.app.module_classify.model.RecentFloatingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 各種状態の変化を反映するコレクター。
 */
internal class UiStateCollector(
    private val fragment: ClassifyTabFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Kinds 1, 2 and 3 share the same reaction, and any kind not listed falls through to
     * bindAdapterState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // RecentFloatingState is non-null, so a null emission throws here.
                val state = value as RecentFloatingState
                fragment.useDefaultBottomPadding = state.visible
                fragment.updatePadding()
            }
            1 -> fragment.bindAdapterState()
            2 -> fragment.bindAdapterState()
            3 -> fragment.bindAdapterState()
            4 -> {
                // A null message is allowed and falls back to R.string.classify_empty below.
                val message = value as String?
                val root = fragment.view ?: return
                val emptyView = root.findViewById<TextView>(R.id.emptyView) ?: return
                val text = message ?: fragment.getString(R.string.classify_empty)
                emptyView.text = text
                fragment.updateEmptyViews()
            }
            5 -> {
                // Number accepts Int, Long or Float emissions, and toInt truncates, so 12.7
                // becomes 12.
                fragment.headerInsetPx = (value as Number).toInt()
                fragment.updatePadding()
                fragment.configureRefreshHeader(fragment.swipeRefreshLayout)
            }
            6 -> {
                // A null banner or an empty banners list gives false, and one or more banners
                // gives true.
                fragment.isWideScreen = !(value as ClassifyModuleBanner?)?.banners.isNullOrEmpty()
                fragment.updatePadding()
                fragment.configureRefreshHeader(fragment.swipeRefreshLayout)
                fragment.bindAdapterState()
                fragment.updateEmptyViews()
            }
            7 -> {
                fragment.bindAdapterState()
                fragment.updateEmptyViews()
            }
            8 -> {
                fragment.bindAdapterState()
                fragment.updateEmptyViews()
            }
            9 -> {
                val shouldUseGrid = value as Boolean
                val root = fragment.view ?: return
                val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView) ?: return
                // applyLayoutManager reports whether the manager was swapped, and only a swap
                // triggers the full notifyDataSetChanged after the rebind.
                val changed = fragment.applyLayoutManager(recyclerView, shouldUseGrid)
                fragment.bindAdapterState()
                if (changed) {
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            10 -> {
                fragment.hasItems = value as Boolean
                fragment.updateEmptyViews()
            }
            11 -> {
                fragment.isLoading = value as Boolean
                fragment.updateEmptyViews()
            }
            else -> fragment.bindAdapterState()
        }
    }
}
