/*
 * Builds a reusable centred dialog around a common layout and exposes its child views as
 * properties for callers to fill. The init block sizes and places the window, shows it dimmed, and
 * nudges it upward. showImage and setLeftButton each reveal an optional part and adjust the layout
 * for it.
 */
package app.episode.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds

class CommonDialog(context: Context) : Dialog(context) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. Because this block
     * comes first, setContentView runs before the findViewById properties below, which would
     * otherwise resolve against an empty dialog.
     */
    init {
        setContentView(LayoutIds.dialog_common)
        window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            // The width is 82% of the screen, so a 1080 px wide screen gives 885 px.
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.82).toInt(),
                android.view.WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.6f)
            // 居中后再上移屏幕高度的 1/12
            val lp = attributes
            // With CENTER gravity, a negative y moves the window up. A 2400 px tall screen gives
            // -200.
            lp.y = -(context.resources.displayMetrics.heightPixels / 12)
            attributes = lp
        }
    }

    // ── 视图 ──
    val posterImage: ImageView = findViewById(ViewIds.dialogImage)
    val titleView: TextView = findViewById(ViewIds.dialogTitle)
    val bodyView: TextView = findViewById(ViewIds.dialogBody)
    val buttonBar: View = findViewById(ViewIds.dialogButtonBar)
    val leftButton: TextView = findViewById(ViewIds.dialogLeftButton)
    val rightButton: TextView = findViewById(ViewIds.dialogRightButton)
    val card: LinearLayout = findViewById(ViewIds.dialogCard)

    /**
     * 显示顶部图片（资源 ID）。
     * 调用此方法后会调整卡片上内边距，为图片腾出空间。
     */
    fun showImage(resId: Int) {
        posterImage.setImageResource(resId)
        posterImage.visibility = View.VISIBLE
        // 调整卡片顶部外边距和内边距，避免图片遮挡标题文字
        val lp = card.layoutParams as ViewGroup.MarginLayoutParams
        // Dp values are converted to pixels here. At density 3.0, 60 dp becomes 180 px of top
        // margin and 72 dp becomes 216 px of top padding.
        lp.topMargin = (60 * context.resources.displayMetrics.density).toInt()
        card.setPadding(
            card.paddingLeft,
            (72 * context.resources.displayMetrics.density).toInt(),
            card.paddingRight,
            card.paddingBottom
        )
    }

    /** 设置左按钮（显示并点击后自动 dismiss） */
    fun setLeftButton(text: String, listener: () -> Unit) {
        leftButton.text = text
        leftButton.visibility = View.VISIBLE
        buttonBar.visibility = View.VISIBLE
        // The dialog is dismissed before the caller's listener runs.
        leftButton.setOnClickListener {
            dismiss()
            listener()
        }
    }
}
