package app.text

/** The number after its label, e.g. 12.withLabel("EP.") gives "EP.12". */
fun Int.withLabel(label: String): String = label + this
