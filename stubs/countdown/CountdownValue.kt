// Stands in for the Moloco SDK's countdown length (countdown.CountdownValue, a renamed class; Moloco is
// not served): the number of seconds to count down from.
package countdown

class CountdownValue(@JvmField val seconds: Int)
