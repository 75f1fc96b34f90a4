/*
 * Pairs a target object with a case id as a zero-argument callback. invoke casts the target to the
 * type that case expects and forwards it. Ids 0 to 12 call static helpers on SDK classes. The rest
 * load a font asset, schedule a deferred panel action, build a vertical LinearLayoutManager for a
 * fragment, or refresh a history activity's selection views. Any id above 15 expects a
 * HistoryActivity, and a target of the wrong type throws ClassCastException.
 */
package app.sdk

import android.graphics.Typeface
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.episode.ui.DeferredActionRunnable
import app.episode.ui.EpisodeSelectionPanel
import app.feed.ForYouFragment
import com.inmobi.media.A0_2
import com.inmobi.media.L0_2
import com.inmobi.media.Md
import com.inmobi.media.Qc_2
import com.inmobi.media.V2_2
import com.inmobi.media.Z5_2
import com.inmobi.media.a2_2
import com.inmobi.media.jb_2
import com.inmobi.media.m3_2
import com.inmobi.media.nd
import com.inmobi.media.nn
import com.inmobi.media.pi
import com.inmobi.media.qa_2
import com.inmobi.media.z2_2
import com.zenritro.drama.app.module_history.HistoryActivity
import subtitle.FontAsset

/**
 * 分发动作函数，根据不同的类型调用不同的处理逻辑
 * @param target 目标对象，可能为空
 * @param id 分发类型
 */
class DispatchAction(val target: Any?, val id: Int) : () -> Any? {

  override fun invoke(): Any? = when (id) {
    0 -> A0_2.b(target as A0_2)
    1 -> L0_2.a(target as L0_2)
    2 -> Md.a(target as Md)
    3 -> Qc_2.a(target as Qc_2)
    4 -> Z5_2.a(target as Z5_2)
    5 -> a2_2.e(target as a2_2)
    6 -> jb_2.a(target as jb_2)
    7 -> m3_2.b(target as V2_2)
    8 -> nd.a(target as nd)
    9 -> nn.a(target as nn)
    10 -> pi.m(target as String)
    11 -> qa_2.d(target as qa_2)
    12 -> z2_2.a(target as z2_2)

    // 加载字体，失败时使用默认字体
    13 -> {
      val font = target as FontAsset
      val context = font.context
      val b = font.assetPath
      // runCatching catches any Throwable, logs it with the asset path, and still lets the branch
      // yield a Typeface.
      runCatching {
        Typeface.createFromAsset(context.assets, b)
      }.getOrElse { e ->
        Log.e("CustomStyleWebVttResolver", "Failed to load font: $b", e)
        Typeface.DEFAULT
      }
    }

    14 -> (target as EpisodeSelectionPanel).run {
      // The runnable is posted on the panel root to run after 80 ms, and the branch returns Unit
      // right away.
      root.postDelayed(DeferredActionRunnable(this, 0), 80L)
      Unit
    }

    15 -> (target as ForYouFragment).run {
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    else -> {
      (target as HistoryActivity).updateSelectionViews()
      Unit
    }
  }
}
