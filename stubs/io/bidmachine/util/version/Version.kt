// Stands in for BidMachine's semantic version (io.bidmachine.util.version.Version; the BidMachine SDK is
// not served): major.minor.patch, parsed from text like "3.5.1" (missing parts count as 0).
package io.bidmachine.util.version

data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    override fun compareTo(other: Version): Int =
        compareValuesBy(this, other, Version::major, Version::minor, Version::patch)

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /** Null when the text is not one to three dot-separated non-negative numbers. */
        @JvmStatic
        fun parseVersion(text: String?): Version? {
            val parts = text?.trim()?.split('.') ?: return null
            if (parts.isEmpty() || parts.size > 3) return null
            val numbers = parts.map { part -> part.toIntOrNull()?.takeIf { it >= 0 } ?: return null }
            return Version(numbers[0], numbers.getOrElse(1) { 0 }, numbers.getOrElse(2) { 0 })
        }
    }
}
