package android.support.v4.media

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch2.TaskAdapter

/**
 * The handler of ThinkingData's save worker thread (a merged name): each message carries an event
 * that is saved in the owner's storage (its secondary).
 */
class a_2(private val owner: TaskAdapter, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val event = msg.obj ?: return
        (owner.secondary as cn.thinkingdata.analytics.data.c_2).a(event)
    }
}
