// Stands in for Ktor's io.ktor.util.date.Month under its R8-renamed name (nb.e_2; not yet handed on to the served Ktor):
// the months with their three-letter names.
package nb

enum class e_2(val value: String) {
    JANUARY("Jan"),
    FEBRUARY("Feb"),
    MARCH("Mar"),
    APRIL("Apr"),
    MAY("May"),
    JUNE("Jun"),
    JULY("Jul"),
    AUGUST("Aug"),
    SEPTEMBER("Sep"),
    OCTOBER("Oct"),
    NOVEMBER("Nov"),
    DECEMBER("Dec"),
}
