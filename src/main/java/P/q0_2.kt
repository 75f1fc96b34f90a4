package P

/** Own-tree name for Compose's Recomposer.State (ShutDown < ShuttingDown < Inactive < InactivePendingWork < Idle < PendingWork). */
typealias q0_2 = androidx.compose.runtime.Recomposer.State
