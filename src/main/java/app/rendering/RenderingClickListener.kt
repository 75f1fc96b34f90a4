package app.rendering

import android.view.View

/**
 * Click handler of the privacy sheet, chosen by kind: 0 dismisses the sheet by hiding it.
 */
class RenderingClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> view.visibility = View.GONE
        }
    }
}
