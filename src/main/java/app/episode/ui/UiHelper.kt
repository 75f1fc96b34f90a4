/*
 * Collects stateless UI helpers. They cover reading an ad interval from a loose map, loading
 * images with Glide, fitting tag labels into a single line, setting a drawable by name, and
 * showing the blocking "episode not exist" dialog on the Activity behind a Context.
 */
package app.episode.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.res.StringResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object UiHelper {


    /**
     * Numeric types are truncated and strings are parsed. For example, 3.9 gives 3, "5" gives 5,
     * and "abc", a missing key, or a null map all give 0.
     */
    fun getAdInterval(extra: Map<String, Any?>?): Int {
        return when (val raw = extra?.get("ad_interval")) {
            is Int -> raw
            is Double -> raw.toInt()
            is Float -> raw.toInt()
            is Long -> raw.toInt()
            is String -> raw.toIntOrNull() ?: 0
            else -> 0
        }
    }

    fun loadImage(imageView: ImageView, url: String, size: Int? = null) {
        // A blank URL clears the image instead of leaving the previous one visible, and Glide is
        // skipped.
        if (url.isBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        val density = imageView.context.resources.displayMetrics.density
        // 当前显示的非位图 Drawable 作为占位图和错误图
        val placeholder = imageView.drawable?.takeIf { it !is BitmapDrawable }

        var requestBuilder = Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .dontAnimate()

        // 指定圆角时追加圆角变换
        if (size != null) {
            // size is a corner radius in dp. For example, 8 at density 2.75 gives 22 px.
            val radius = (size * density).toInt()
            val options = RequestOptions()
                .transform(RoundedCorners(radius))
            requestBuilder = requestBuilder.apply(options)
        }
        requestBuilder.into(imageView)
    }

    /**
     * 测量文本再决定能否放入一行：
     * - 每个标签内边距统一，整体宽度 = 文本宽度 + paddingDp * 2。
     * - gapDp 为相邻标签的固定间距。
     */
    fun fitTags(
        context: Context,
        tags: ArrayList<String>,
        widthPx: Int,
        textSizeSp: Float,
        paddingDp: Float,
        gapDp: Float,
        maxCount: Int,
    ): List<String> {
        // Returns an empty list when there is no width or no tag slots.
        if (widthPx <= 0 || maxCount <= 0) return emptyList()

        val density = context.resources.displayMetrics.density
        // Padding is rounded before being doubled. For example, 4 dp at density 2.75 becomes 11
        // px, giving 22 px total.
        val horizontalPaddingTotal = (paddingDp * density).toInt() * 2
        val gapPx = (gapDp * density).toInt()

        val paint = TextPaint().apply {
            isAntiAlias = true
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                context.resources.displayMetrics
            )
        }

        val result = ArrayList<String>()
        var remaining = widthPx

        // The result keeps input order and holds at most maxCount trimmed, non-empty tags.
        for (raw in tags) {
            if (result.size >= maxCount) break
            val text = raw.trim()
            if (text.isEmpty()) continue

            val textWidth = paint.measureText(text).toInt() + horizontalPaddingTotal
            val safeWidth = textWidth.coerceAtLeast(0)
            // Only tags after the first pay for the gap.
            val required = if (result.isEmpty()) safeWidth else safeWidth + gapPx
            // A tag that does not fit is skipped rather than ending the loop, so later, shorter
            // tags can still use the space left.
            if (required <= remaining) {
                result += text
                remaining -= required
            }
        }

        return result
    }
    @JvmStatic
    fun fitTagsInWidth(context: Context, width: Int,texts:ArrayList<String>) =
        fitTags(
            context,
            texts,
            width,
            10f,      // textSizeSp
        4f,       // paddingDp (8dp total horizontal padding)
        8f,       // gapDp
        3         // maxCount
    )

    fun setImageByName(imageView: ImageView, resourceName: String) {
        val resId = imageView.context.resources.getIdentifier(
            resourceName,
            "drawable",
            imageView.context.packageName
        )
        // getIdentifier returns 0 when no drawable has that name, and the image is then cleared.
        if (resId != 0) {
            imageView.setImageResource(resId)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    fun showEpisodeNotExist(
        context: Context,
        onCancel: () -> Unit,
        title: String? = null,
        topImageRes:Int =  DrawableIds.not_exist_dialog_top,
        top: Float? = null
    ) {
        // 沿 ContextWrapper 链查找宿主 Activity
        var current: Context = context
        var activity: Activity? = null
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that cannot be
        // unwrapped.
        while (true) {
            if (current is Activity) {
                activity = current
                break
            }
            if (current !is ContextWrapper) {
                break
            }
            current = current.baseContext
        }
        // If no Activity is found, no dialog is shown and onCancel is never called.
        if (activity == null) {
            return
        }

        val dialog = Dialog(activity)
        dialog.setContentView(LayoutIds.dialog_episode_not_exist)
        // Back presses and outside touches cannot close the dialog, so the cancel button is the
        // only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(
                android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.7f)
        }

        val titleView = dialog.findViewById<TextView>(ViewIds.episodeNotExistTitle)
        titleView.text = title ?: context.getString(StringResources.episode_not_exist_title)

        val cancelBtn = dialog.findViewById<TextView>(ViewIds.episodeNotExistCancel)
        cancelBtn.text = context.getString(StringResources.common_cancel)

        val topImage = dialog.findViewById<ImageView>(ViewIds.episodeNotExistTopImage)
        topImage.setImageResource(topImageRes)
        top?.let {
            // top is in dp and is converted with the system density. For example, -20 at density
            // 3.0 shifts the image up 60 px.
            val offset = it * Resources.getSystem().displayMetrics.density
            topImage.translationY = offset
        }
        // The image is raised in its parent's drawing order, and the parent is re-laid out so the
        // new order takes effect.
        topImage.bringToFront()
        (topImage.parent as? ViewGroup)?.requestLayout()

        cancelBtn.setOnClickListener {
            // The dialog closes before onCancel runs.
            dialog.dismiss()
            onCancel()
        }

        dialog.show()
    }
}
