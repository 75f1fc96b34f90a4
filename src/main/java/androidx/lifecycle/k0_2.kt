@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

/** Own-tree name for lifecycle's ViewModelStoreOwner. */
typealias k0_2 = ViewModelStoreOwner

/** The view model keeping the SavedStateHandles of [owner] (lifecycle's savedStateHandlesVM). */
internal fun savedStateHandlesVmOf(owner: ViewModelStoreOwner): ViewModel = owner.savedStateHandlesVM
