/*
 * Each call returns one of the activity's view-model supplies: the default creation extras for
 * kind 0 or any unknown kind, the provider factory for 1, or the view-model store for 2.
 */
package app.history.ui

import androidx.activity.ComponentActivity

class ActivityViewModelLambda(
    val activity: ComponentActivity,
    val kind: Int
) : (() -> Any) {

    override fun invoke(): Any {
        return when(kind) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
