/*
 * Runs one of eight click actions chosen by the integer kind, casting the three untyped
 * constructor slots to whatever that branch expects. Each caller must pass objects matching its
 * kind, because a mismatch only appears as a ClassCastException when the view is clicked. The
 * branches cover watch-history taps, a text-gated swap of two views, storing developer proxy
 * settings, forwarding to a web activity, closing a dialog before a row callback, and routing
 * recommended-video taps through an adapter, a block binder or a video listener.
 */
package app.profile

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.video.VideoClickListener
import app.classify.feed.TrackModuleContext
import app.classify.ui.ClassifyAdapter2
import app.episode.ui.TrackRow
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.core.model.iw
import com.bytedance.sdk.openadsdk.core.ok.ok
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.module_setting.SettingsActivity
import app.dispatch2.BlockBinder

/** Click handler shared by several screens; [kind] selects which action runs. */
class MultiClickListener(
    private val kind: Int,
    private val owner: Any,
    private val secondary: Any,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = owner as WatchHistoryViewHolder
                val adapter = secondary as WatchHistoryAdapter
                val item = extra as LibraryVideo
                // bindingAdapterPosition is NO_POSITION while the holder is unbound or awaiting
                // layout, and that case becomes a null index instead of 0. Otherwise the index is
                // 1-based, so position 0 reports 1.
                val positionIndex = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                val episodeIndex = positionIndex?.plus(1)
                adapter.onItemClick(item, episodeIndex)
            }

            1 -> {
                // The whole text must match exactly, with no trimming or case folding. Only on a
                // match is secondary hidden and extra shown.
                if ((owner as EditText).text.toString() == "kaigua") {
                    (secondary as View).visibility = View.GONE
                    (extra as View).visibility = View.VISIBLE
                }
            }

            2 -> {
                val activity = extra as SettingsActivity
                val appPreferences = activity.appPreferences
                // Both fields are trimmed before storing. The toast only prompts; nothing in this
                // branch restarts anything.
                appPreferences.putString("developer_proxy_ip", (owner as EditText).text.toString().trim())
                appPreferences.putString("developer_proxy_port", (secondary as EditText).text.toString().trim())
                Toast.makeText(activity, "restart", Toast.LENGTH_SHORT).show()
            }

            3 -> {
                TTWebsiteActivity.a(owner as TTWebsiteActivity, secondary as ok, extra as iw, view)
            }

            // The dialog is dismissed first, and only then does the callback receive the row.
            4 -> {
                (owner as Dialog).dismiss()
                (secondary as (TrackRow) -> Unit).invoke(extra as TrackRow)
            }

            5 -> {
                val adapter = owner as ClassifyAdapter2
                val item = secondary as ClassifyVideoItem
                val module = extra as TrackModuleContext
                // Uses the module's own innerIndex for the exposure extras, whereas the fallback
                // branch always passes 1.
                adapter.onVideoClick(item, "推荐位", module.toExposeExtras(module.innerIndex))
            }

            6 -> {
                val block = owner as ClassifyRecommendBlock
                val binder = secondary as BlockBinder
                val blockCode = extra as String
                // Only a positive id takes the id-bearing action; zero or negative ids use the
                // code-only one.
                if (block.id > 0) {
                    binder.withIdAction(blockCode, block.id)
                } else {
                    binder.withoutIdAction(blockCode)
                }
            }

            else -> {
                // Handles every kind outside 0 to 6.
                val module = extra as TrackModuleContext
                (owner as VideoClickListener).invoke(
                    secondary as ClassifyVideoItem,
                    "推荐位",
                    module.toExposeExtras(1),
                )
            }
        }
    }
}
