package app.function

/**
 * A callback of four arguments; the ad-revenue hand-off (revenue, currency, ad unit, vid) uses it.
 */
interface QuadFunction<in A, in B, in C, in D, out R> {
    operator fun invoke(a: A, b: B, c: C, d: D): R
}
