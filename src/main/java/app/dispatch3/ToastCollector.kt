/*
 * Passes each toastMessagesFlow message, together with the activity, to d_2.K.
 */
package app.dispatch3

import com.bumptech.glide.d_2
import com.zenritro.drama.app.module_pay.PayActivity

/**
 * Toast 消息
 */
internal suspend fun PayActivity.ToastCollector() {
    viewModel.toastMessagesFlow.collect { message ->
        d_2.K(this, message)
    }
}
