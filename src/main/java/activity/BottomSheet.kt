package activity

/** A sheet with at most one action waiting to run when it is next shown. */
class BottomSheet {
    @JvmField
    var pendingAction: Runnable? = null
}
