package Zb

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' StateFlowImpl under its renamed name, handing on to a MutableStateFlow: [k] is its
 * updateState(expected, new): with no expected value it sets the new one; otherwise it sets it only while
 * the current value equals the expected one, and tells whether it did.
 */
class C0_2(initial: Any?) : h0_2 {
    private val state = MutableStateFlow(initial)

    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    fun k(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            state.value = update
            return true
        }
        return state.compareAndSet(expected, update)
    }
}
