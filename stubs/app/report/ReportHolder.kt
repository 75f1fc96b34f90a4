/*
 * Stand-in for an ad SDK's event reporter (outside code, not served), under the names this tree uses
 * (app.report): a holder whose sink records each event code with its payload.
 */
package app.report

import java.io.Serializable

class ReportSink {
    val records: MutableList<Pair<Int, Serializable>> = ArrayList()

    fun record(code: Int, payload: Serializable) {
        synchronized(records) { records.add(code to payload) }
    }
}

class ReportHolder(@JvmField val sink: ReportSink = ReportSink())
