package report

/** A report the stats host refused for good (HTTP 4xx); it is dropped rather than retried. */
class PermanentReportException(message: String) : Exception(message)
