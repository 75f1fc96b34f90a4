/*
 * Waits one second, then launches a user-info fetch on the pay view model's scope, passing a kind
 * 0 ActionDispatcher as its callback. The scope argument is not used.
 */
package app.dispatch3

import androidx.lifecycle.viewModelScope
import app.recharge.FetchUserInfoCoroutine
import com.zenritro.drama.app.module_pay.PayActivity
import com.zenritro.drama.app.module_pay.getViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟 1 秒后重新拉取用户信息，结果交给 ActionDispatcher 处理
 */
class DelayedPayInit(private val activity: PayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        val viewModel = activity.getViewModel()
        val onSuccess = ActionDispatcher(activity, 0)
        viewModel.viewModelScope.launch(block = FetchUserInfoCoroutine(viewModel, onSuccess))
    }
}
