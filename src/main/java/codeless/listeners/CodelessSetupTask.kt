package codeless.listeners

import C5.f_2
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.CodelessManager
import java.util.UUID

/**
 * The codeless session check that Dispatcher.checkCodelessSetup submits once per process (kind 0,
 * the only one built): asks the Graph API whether app indexing is on for this app, turns codeless
 * event binding on when it is, and clears f_2.h when done.
 */
class CodelessSetupTask(private val appId: String, private val kind: Int) : Runnable {
    override fun run() {
        try {
            val request = GraphRequest.newPostRequest(null, "$appId/app_indexing_session", null, null)
            request.parameters.putString("device_session_id", deviceSessionId)
            val response = request.executeAndWait()
            val enabled = response.jsonObject?.optBoolean("is_app_indexing_enabled", false) ?: false
            if (enabled) {
                CodelessManager.enable()
            }
        } finally {
            f_2.h = false
        }
    }

    companion object {
        /** One id for the whole process, sent with every check. */
        private val deviceSessionId: String = UUID.randomUUID().toString()
    }
}
