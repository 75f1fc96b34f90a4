package Zb

/** kotlinx.coroutines' StateFlow under its renamed name: a state whose [value] can be read. */
interface k_2 {
    val value: Any?
}
