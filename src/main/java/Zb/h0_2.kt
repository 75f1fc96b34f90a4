package Zb

/**
 * kotlinx.coroutines' MutableStateFlow under its renamed name: a state holder whose [value] can be read
 * and set. [C0_2] is its implementation.
 */
interface h0_2 {
    var value: Any?
}
