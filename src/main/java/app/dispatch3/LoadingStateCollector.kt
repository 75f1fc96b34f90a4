/*
 * Shows playerDataLoadingView while the loading flag is true and sets it GONE otherwise; a null
 * view is left alone.
 */
package app.dispatch3

import android.view.View
import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 加载状态
 */
internal suspend fun PayActivity.LoadingStateCollector() {
    viewModel.loadingStateFlow.collect { isLoading ->
        playerDataLoadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
