package app.serial.format

/** A text serialization format and its [configuration]. */
class TextFormat(val configuration: Configuration = Configuration()) {
    /** [caseInsensitiveEnums]: enum names are matched without case. */
    class Configuration(val caseInsensitiveEnums: Boolean = false)
}
