package androidx.lifecycle

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Own-tree name for lifecycle-runtime-ktx / lifecycle-viewmodel-ktx helpers:
 * m = owner.repeatOnLifecycle(Lifecycle.State.STARTED, block), j = viewModelScope,
 * f = ViewTreeLifecycleOwner.get(view).
 */
object X_2 {
    @JvmStatic
    suspend fun m(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    /**
     * The same for a suspend lambda written in Java (a raw Function2 of scope and continuation):
     * each run gets the lifecycle scope under the own-tree scope type Wb.C_2 that it casts to.
     */
    @JvmStatic
    @JvmName("mFunction")
    @Suppress("UNCHECKED_CAST")
    suspend fun m(owner: LifecycleOwner, block: Function2<*, *, *>) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (block as suspend Any.() -> Unit).invoke(ScopeHandle(coroutineContext))
        }

    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun f(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** The view model keeping the SavedStateHandles of [owner] (SavedStateHandleSupport). */
    @JvmStatic
    fun i(owner: k0_2): ViewModel = savedStateHandlesVmOf(owner)

    /** A lifecycle scope seen as Wb.C_2. */
    class ScopeHandle(override val coroutineContext: CoroutineContext) : Wb.C_2
}
