/*
 * Acts as a zero-argument function that returns, by its type code, a view-model helper or a back
 * or fully-drawn object for the held activity. Codes 0 to 23 cycle through three results: a
 * multiple of three gives the default factory, remainder one gives the view-model store, and
 * remainder two gives the creation extras. Code 26 builds a FullyDrawnReporter whose callback is
 * another instance with code 25, so a report ends in reportFullyDrawn.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.s_2
import activity.d_2
import kotlin.jvm.internal.Lambda

/**
 * 应用层视图模型延迟注入
 */
class ActivityViewModelLambda(
    private val activity: ComponentActivity,
    private val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any code outside 0 to 28 falls to the else branch and returns the view-model store. Example:
     * code 13 leaves remainder one, so it returns the store.
     */
    override fun invoke(): Any? = when (type) {
        28 -> {
            val factory = activity.defaultViewModelProviderFactory
            factory
        }
        27 -> {
            // On API 33 and up the dispatcher is tied to the activity's back-invoked dispatcher.
            // Off the main thread, s_2(15, activity, callback2) is posted to the main looper
            // instead of binding inline. Below API 33 the dispatcher is returned unbound.
            val callback2 = OnBackPressedDispatcher(d_2(activity, 1))
            // API 33 及以上在主线程上注册返回调用观察者
            if (Build.VERSION.SDK_INT >= 33) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(s_2(15, activity, callback2))
                } else {
                    callback2.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                }
            }
            callback2
        }
        26 -> {
            // The cast is unchecked. It holds at runtime because code 25 returns Unit.
            @Suppress("UNCHECKED_CAST")
            FullyDrawnReporter(
                ContextCompat.getMainExecutor(activity),
                ActivityViewModelLambda(activity, 25) as () -> Unit
            )
        }
        25 -> {
            activity.reportFullyDrawn()
            Unit
        }
        // Each call builds a new saved-state factory. The extras are null when the activity has no
        // intent.
        24 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
        23 -> activity.defaultViewModelCreationExtras
        22 -> activity.viewModelStore
        21 -> activity.defaultViewModelProviderFactory
        20 -> activity.defaultViewModelCreationExtras
        19 -> activity.viewModelStore
        18 -> activity.defaultViewModelProviderFactory
        17 -> activity.defaultViewModelCreationExtras
        16 -> activity.viewModelStore
        15 -> activity.defaultViewModelProviderFactory
        14 -> activity.defaultViewModelCreationExtras
        13 -> activity.viewModelStore
        12 -> activity.defaultViewModelProviderFactory
        11 -> activity.defaultViewModelCreationExtras
        10 -> activity.viewModelStore
        9 -> activity.defaultViewModelProviderFactory
        8 -> activity.defaultViewModelCreationExtras
        7 -> activity.viewModelStore
        6 -> activity.defaultViewModelProviderFactory
        5 -> activity.defaultViewModelCreationExtras
        4 -> activity.viewModelStore
        3 -> activity.defaultViewModelProviderFactory
        2 -> activity.defaultViewModelCreationExtras
        1 -> activity.viewModelStore
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
