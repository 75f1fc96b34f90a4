/*
 * Starts one of the profile screen's destination activities from the fragment's context, chosen by
 * the action code fixed at construction. Codes 0 to 5 open history, saved list, language,
 * feedback, settings and payment, and any other code falls through to the order list. Because
 * requireContext throws once the fragment is detached, a click arriving after detachment raises an
 * exception instead of starting an activity.
 */
package app.profile

import android.content.Intent
import android.view.View
import com.zenritro.drama.app.module_history.HistoryActivity
import com.zenritro.drama.app.module_history.OrderListActivity
import com.zenritro.drama.app.module_mylist.MyListActivity
import com.zenritro.drama.app.module_pay.PayActivity
import com.zenritro.drama.app.module_setting.FeedbackActivity
import com.zenritro.drama.app.module_setting.LanguageActivity
import com.zenritro.drama.app.module_setting.SettingsActivity

class NavClickListener(
    private val fragment: ProfileFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), HistoryActivity::class.java))

            1 -> fragment.startActivity(Intent(fragment.requireContext(), MyListActivity::class.java))

            2 -> fragment.startActivity(Intent(fragment.requireContext(), LanguageActivity::class.java))

            3 -> fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))

            // Only the settings launch carries an extra, and it sets extra_open_language
            // explicitly to false.
            4 -> fragment.startActivity(
                Intent(fragment.requireContext(), SettingsActivity::class.java)
                    .putExtra("extra_open_language", false),
            )

            5 -> fragment.startActivity(Intent(fragment.requireContext(), PayActivity::class.java))

            else -> fragment.startActivity(Intent(fragment.requireContext(), OrderListActivity::class.java))
        }
    }
}
