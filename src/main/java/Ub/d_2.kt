package Ub

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Own-tree name for boxing a kotlin.time.Duration from its raw Long (Duration.box-impl): the low
 * bit picks the unit (0 = nanoseconds, 1 = milliseconds) and the rest holds the amount.
 */
fun d_2(rawValue: Long): Duration =
    (rawValue shr 1).toDuration(if (rawValue and 1L == 0L) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS)
