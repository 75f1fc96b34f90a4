package diagnostics

import java.io.Serializable

/** Receives the profile installer's reports: [k] a diagnostic, [b] a result code with its data. */
interface DiagnosticsCallback {
    fun k()

    fun b(i: Int, serializable: Serializable?)
}
