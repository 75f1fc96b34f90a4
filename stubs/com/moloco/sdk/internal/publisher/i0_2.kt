// Stands in for a Moloco SDK value provider (com.moloco.sdk.internal.publisher.i0_2, an R8-renamed interface;
// Moloco is not served): gives its current value. The code only passes it on.
package com.moloco.sdk.internal.publisher

fun interface i0_2 {
    fun invoke(): Any?
}
