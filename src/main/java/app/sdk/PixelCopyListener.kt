/*
 * Hands each PixelCopy result code, with the finished flag and owner given at construction, to the
 * static zg.a.
 */
package app.sdk

import android.view.PixelCopy

import com.inmobi.media.zg

import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val finished: Ref.BooleanRef,
    val owner: zg
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(result: Int) {
        zg.a(finished, owner, result)
    }
}
