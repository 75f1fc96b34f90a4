package app.serial.format

/** Other names an element may be read under, besides its own. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class AlternativeNames(vararg val names: String)
