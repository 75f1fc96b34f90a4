package Wb

/** Own-tree name for kotlinx.coroutines.Job. */
typealias B0_2 = kotlinx.coroutines.Job
