/*
 * Routes view clicks to one of seventeen actions chosen by kind, with first and second holding
 * what that action needs, such as a host screen and an item. Most branches cast both values and
 * forward to a method on the host, adapter or helper, so a kind paired with the wrong objects
 * fails with ClassCastException at click time. The clicked view is passed on only by kinds 7 to
 * 11.
 */
package app.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import app.episode.ui.BaseFragment
import app.episode.ui.EpisodeAdapter
import feedback.FeedbackImageAdapter
import feedback.LanguageAdapter
import app.feedback2.FeedbackImage
import app.holder.CallbackHolder
import app.profile.ProfileFragment
import app.viewmodel.LanguageOption
import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.Nj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.VersionUpdateInfo
import com.zenritro.drama.app.module_base.ui.BaseActivity
import com.zenritro.drama.app.module_search.SearchActivity
import com.zenritro.drama.app.module_setting.SettingsActivity
import io.bidmachine.nativead.view.MediaView

class ClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val cta = (first as VersionUpdateDialog).payload as VersionUpdateInfo
                // A null or blank download URL makes the click do nothing; FLAG_ACTIVITY_NEW_TASK
                // lets second start the viewer even when it is not an Activity context.
                val url = cta.downloadUrl.orEmpty()
                if (url.isNotBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    (second as Context).startActivity(intent)
                }
            }

            1 -> {
                val target = second as ProfileFragment
                val textView = (first as View).findViewById<TextView>(app.profile.R.id.uidView)
                // The uid is read from the uidView TextView inside first; a blank value skips both
                // the clipboard write and the toast.
                val uid = (textView.text)?.toString().orEmpty()
                if (uid.isNotBlank()) {
                    val clipboard =
                        target.requireContext().getSystemService(ClipboardManager::class.java)
                    // If getSystemService returns null, nothing is copied, but the toast below
                    // still shows.
                    clipboard?.setPrimaryClip(ClipData.newPlainText("uid", uid))
                    Toast.makeText(
                        target.requireContext(),
                        app.res.StringResources.copy_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                val host = first as SearchActivity
                val keyword = second as String
                // Tracking comes first. The input then shows the keyword with the cursor at its
                // end before the view model searches it.
                host.trackSearchSubmit(keyword)
                host.searchInput.setText(keyword)
                host.searchInput.setSelection(keyword.length)
                host.viewModel.search(keyword)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClick = first as (ClassifyVideoItem) -> Any?
                val item = second as ClassifyVideoItem
                onItemClick(item)
            }

            4 -> {
                // Ten taps, each within 2 seconds of the previous one, reveal the hidden view.
                val now = System.currentTimeMillis()
                val activity = first as SettingsActivity
                // E.g. taps at 0 s, 1.5 s and 4 s: the 2.5 s gap resets the count before the third
                // tap, leaving it at 1.
                if (now - activity.lastTapTime > 2000L) {
                    activity.devModeTapCount = 0
                }
                activity.lastTapTime = now
                if (++activity.devModeTapCount >= 10) {
                    // The counter restarts after reaching 10, so later taps begin a fresh sequence
                    // while the view stays visible.
                    activity.devModeTapCount = 0
                    (second as View).visibility = View.VISIBLE
                }
            }

            5 -> {
                val adapter = first as FeedbackImageAdapter
                val item = second as FeedbackImage
                adapter.onRemoveClick(item)
            }

            6 -> {
                val adapter = first as LanguageAdapter
                val item = second as LanguageOption
                adapter.onLanguageClick(item.code)
            }

            7 -> {
                val snackbar = first as Snackbar
                val original = second as View.OnClickListener
                // Snackbar's action click: run the action, then dismiss the bar.
                original.onClick(view).also { snackbar.dismiss() }
            }

            8 -> FeedBackLinerLayout.b(
                first as FeedBackLinerLayout,
                second as RadioButton,
                view
            )

            9 -> b_2.a(first as b_2, second as String, view)
            10 -> MediaView.c(first as MediaView, second as TextureView, view)
            11 -> Nj.a(first as Nj, second as Image, view)

            12 -> {
                val target = first as View
                // The view in first is hidden before the host's loadData runs, here and in the
                // fragment variant below.
                target.visibility = View.GONE
                (second as BaseActivity).loadData()
            }

            13 -> {
                val target = first as View
                target.visibility = View.GONE
                (second as BaseFragment).loadData()
            }

            14 -> {
                val dialog = first as Dialog
                // The dialog is dismissed before the optional confirm action runs; a null action
                // leaves only the dismissal.
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val confirm = second as (() -> Unit)?
                confirm?.invoke()
            }

            15 -> {
                val adapter = first as EpisodeAdapter
                val item = second as PlayerEpisode
                adapter.onEpisodeClick(item)
            }

            else -> {
                // The fallback treats first as a CallbackHolder whose callback takes a String, and
                // passes second to it.
                val holder = first as CallbackHolder
                @Suppress("UNCHECKED_CAST")
                (holder.callback as Function1<String, Any?>).invoke(second as String)
            }
        }
    }
}
