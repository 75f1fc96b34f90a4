/*
 * Resubmits the payment-method list on each vipBenefitsFlow emission, then calls
 * applyCheckModePayMethod once the new list is in place.
 */
package app.dispatch3

import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 支付方式列表收集：更新 adapter 后应用 checkMode 支付方式。
 */
internal suspend fun PayActivity.PayMethodsCollector() {
    viewModel.vipBenefitsFlow.collect { benefits ->
        payMethodAdapter.submitList(benefits, payMethodAdapter::notifyDataSetChanged)
        applyCheckModePayMethod()
    }
}
