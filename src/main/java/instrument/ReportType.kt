package instrument

/** Kinds of instrument report; an analysis report lists the SDK features seen in a stack trace. */
enum class ReportType {
    Analysis,
}
