package t

/** Own-tree name for androidx.arch.core.util.Function (apply). */
typealias a_2<I, O> = androidx.arch.core.util.Function<I, O>
