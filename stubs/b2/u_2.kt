/*
 * Stand-in for Ktor's BadContentTypeFormatException (b2.u_2, an R8-renamed class; Ktor is not
 * served): thrown with the whole header value that could not be read as a content type.
 */
package b2

class u_2(value: String, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Exception("Bad Content-Type format: $value")
