package actions

import app.text.MultiActionReceiver

/**
 * Receiver work run on [service.ApiServiceBase]'s thread, chosen by kind: 13 hands a broadcast's
 * action to the receiver's target.
 */
class ActionTask(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?,
) : Runnable {

    /** Told the action of each broadcast its receiver gets. */
    fun interface ActionListener {
        fun onAction(action: String?)
    }

    override fun run() {
        when (kind) {
            13 -> ((owner as MultiActionReceiver).target as ActionListener).onAction(payload as String?)
        }
    }
}
