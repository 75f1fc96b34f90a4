/*
 * Passes every selectedBenefitFlow value, null included, to payMethodAdapter.setSelectedMethod.
 */
package app.dispatch3

import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 选中的支付方式变化时同步到 adapter。
 */
internal suspend fun PayActivity.SelectedMethodCollector() {
    viewModel.selectedBenefitFlow.collect { method ->
        payMethodAdapter.setSelectedMethod(method)
    }
}
