/*
 * Deferred callback: action 0 reloads the tab fragment's content view model with true; any other
 * action returns its parent fragment.
 */
package app.classify.ui

class ClassifyDeferredAction(
    private val owner: ClassifyTabFragment,
    private val action: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (action) {
        0 -> {
            owner.contentViewModel.reload(true)
            Unit
        }
        else -> owner.requireParentFragment()
    }
}
