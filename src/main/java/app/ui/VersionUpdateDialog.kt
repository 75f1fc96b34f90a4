/*
 * Defines a dialog with two constructors. One lays out an update prompt from a VersionUpdateInfo.
 * The other only records a DeviceAuthDialog under an activity theme. kind and payload tell which
 * form was built, and ClickListener kind 0 reads payload back as the VersionUpdateInfo when the
 * update button is tapped.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.tasks.SwitchRunnable
import com.facebook.login.DeviceAuthDialog
import com.zenritro.drama.app.lib_common.model.VersionUpdateInfo

/**
 * 版本升级弹窗，使用自定义 XML 布局。
 */
class VersionUpdateDialog : Dialog {
    val kind: Int
    val payload: Any

    constructor(context: Context, cta: VersionUpdateInfo) : super(context) {
        kind = 0
        payload = cta
        setContentView(LayoutIds.dialog_version_update)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 85% of the screen, e.g. 1080 px becomes 918.
            val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.6f)
        }

        // Only a forceUpdate of exactly 1 hides the close button and blocks both back and
        // outside-touch dismissal; any other value allows them.
        val cannotDismiss = cta.forceUpdate == 1
        setCancelable(!cannotDismiss)      // false → 返回键失效
        setCanceledOnTouchOutside(!cannotDismiss) // false → 外部点击失效

        val close = findViewById<ImageView>(ViewIds.closeButton).apply {
            visibility = if (cannotDismiss) View.GONE else View.VISIBLE
            setOnClickListener(ClickDispatcher(this@VersionUpdateDialog, 0))
        }

        val scrollView = findViewById<ScrollView>(ViewIds.contentScroll)
        val titleView = findViewById<TextView>(ViewIds.dialogTitle)
        val descView = findViewById<TextView>(ViewIds.dialogContent)
        val versionText = cta.versionName.orEmpty().trim()
        val descriptionText = cta.updateContentEn.orEmpty().trim()

        // Title and content are filled only when the description is non-blank; otherwise the
        // layout's own text stays.
        if (descriptionText.isNotBlank()) {
            titleView.text = versionText
            descView.text = descriptionText

            // SwitchRunnable kind 1 is posted to run later on the view's queue, after the text has
            // been set.
            descView.post(SwitchRunnable(1, descView, scrollView))
        }

        // 点击“立即更新”跳转浏览器。
        val updateButton = findViewById<TextView>(ViewIds.updateButton)
        updateButton.setOnClickListener(ClickListener(0, this, context))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * This form sets no content view or listeners; kind 1 marks it.
     */
    constructor(dialog: DeviceAuthDialog, activity: FragmentActivity, theme: Int) : super(activity, theme) {
        kind = 1
        payload = dialog
    }
}
