package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo

/**
 * Own-tree name for ContentInfoCompat's inner Compat view of a payload: [d] the wrapped platform
 * ContentInfo, [g] its clip, [getSource] where it came from and [q] its flags.
 */
interface f_2 {
    fun d(): ContentInfo

    fun g(): ClipData?

    fun getSource(): Int

    fun q(): Int
}
