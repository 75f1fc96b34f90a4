// Stands in for Ktor's io.ktor.util.date.WeekDay under its R8-renamed name (nb.f_2; not yet handed on to the served Ktor):
// the days of the week with their three-letter names.
package nb

enum class f_2(val value: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun"),
}
