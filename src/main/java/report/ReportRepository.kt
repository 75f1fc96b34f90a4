package report

import android.content.SharedPreferences
import android.util.Log
import app.log.AfLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.security.MessageDigest

/**
 * Network layer for the reporting POST.
 *
 * Provides:
 * - [submitReport] — builds the MD5 sign, stores the report in a pending queue kept in
 *   [SharedPreferences] and sends it.
 * - [flushPending] — resends the queued reports.
 *
 * A report leaves the queue once it is delivered or fails permanently (HTTP 4xx).
 */
class ReportRepository(
    private val apiService: CollectApi,
    private val gson: Gson,
    private val prefs: SharedPreferences
) {

    private fun loadQueue(): List<ReportRequest> {
        val raw = prefs.getString(PENDING_QUEUE_KEY, null) ?: return emptyList()
        return runCatching {
            gson.fromJson<List<ReportRequest>>(raw, object : TypeToken<MutableList<ReportRequest>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    private fun saveQueue(queue: List<ReportRequest>) {
        prefs.edit().putString(PENDING_QUEUE_KEY, gson.toJson(queue)).apply()
    }

    /**
     * Submits a report.
     *
     * @param eventTime timestamp (seconds). May be null — falls back to send-time seconds.
     * @return [Result.success] on a successful HTTP response; [Result.failure] with
     *   [PermanentReportException] on HTTP 4xx, with an exception carrying the code on other
     *   HTTP errors, or with the caught exception.
     */
    suspend fun submitReport(
        appId: String,
        deviceId: String,
        uid: String,
        appsFlyerId: String,
        eventName: String,
        vid: String,
        eventTime: Long?,
        unitId: String? = null,
        value: Double? = null,
        currency: String? = null,
    ): Result<Unit> {
        val time = System.currentTimeMillis() / MS_TO_SECONDS

        val signSource = "appid=$appId&device_id=$deviceId&uid=$uid&appsFlyer_id=$appsFlyerId&event_name=$eventName&time=$time"
        val md5 = MessageDigest.getInstance("MD5").digest(signSource.toByteArray(Charsets.UTF_8))
        val sign = md5.joinToString("") { "%02x".format(it) }

        val request = ReportRequest(
            appId = appId,
            deviceId = deviceId,
            uid = uid,
            appsFlyerId = appsFlyerId,
            eventName = eventName,
            time = time,
            eventTime = eventTime ?: time,
            unitId = unitId,
            value = value,
            currency = currency,
            vid = vid,
            sign = sign
        )

        val queue = loadQueue().toMutableList()
        val alreadyQueued = queue.any { it.time == request.time && it.eventName == request.eventName }
        if (!alreadyQueued) {
            if (queue.size >= MAX_PENDING_QUEUE_SIZE) {
                queue.removeAt(0)
            }
            queue.add(request)
            saveQueue(queue)
            logDebug("Enqueued report (queue size=${queue.size}): ${request.eventName}")
        }

        val result = sendReport(request)
        if (result.isSuccess || result.exceptionOrNull() is PermanentReportException) {
            val updated = loadQueue().toMutableList()
            val removed = updated.removeAll { it.time == request.time && it.eventName == request.eventName }
            if (removed) saveQueue(updated)
        }

        // After a successful delivery, retry the rest of the backlog as well.
        if (result.isSuccess) {
            flushPending(current = request)
        }

        return result
    }

    /**
     * Sends every queued report except [current]. An entry is removed from the queue when it
     * is delivered or fails permanently; other failures leave it queued for the next flush.
     */
    suspend fun flushPending(current: ReportRequest? = null) {
        val originalQueue = loadQueue()
        val pending = originalQueue.filterNot {
            current != null && it.time == current.time && it.eventName == current.eventName
        }
        if (pending.isEmpty()) return

        logDebug("Flushing ${pending.size} pending report(s)")

        for (report in pending) {
            val result = sendReport(report)
            if (result.isSuccess || result.exceptionOrNull() is PermanentReportException) {
                val queue = loadQueue().toMutableList()
                val removed = queue.removeAll { it.time == report.time && it.eventName == report.eventName }
                if (removed) saveQueue(queue)
            }
        }
    }

    private suspend fun sendReport(report: ReportRequest): Result<Unit> {
        return try {
            logDebug("sendReport [${report.eventName}] body: ${gson.toJson(report)}")
            val reportResponse = apiService.postReport(report)
            val response = reportResponse.raw()
            AfLogger.w(TAG, "sendReport [${report.eventName}] response: code=${response.code}")
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                val code = response.code
                val errorBody = reportResponse.errorBody()?.string()
                if (code in 400 until 500) {
                    AfLogger.w(TAG, "sendReport [${report.eventName}] permanent failure body=$errorBody")
                    Result.failure(PermanentReportException("Report permanently failed with code: $code"))
                } else {
                    AfLogger.w(TAG, "sendReport [${report.eventName}] transient failure body=$errorBody")
                    Result.failure(Exception("Report failed with code: $code"))
                }
            }
        } catch (e: Exception) {
            logDebug("sendReport [${report.eventName}] error: ${e.message}")
            Result.failure(e)
        }
    }

    /** Writes a debug log line, split into chunks that fit the logcat line limit. */
    private fun logDebug(message: String) {
        if (!AfLogger.debugEnabled) return
        if (message.length <= MAX_LOG_CHUNK) {
            Log.println(Log.DEBUG, TAG, message)
        } else {
            var start = 0
            while (start < message.length) {
                val end = minOf(start + MAX_LOG_CHUNK, message.length)
                Log.println(Log.DEBUG, TAG, message.substring(start, end))
                start = end
            }
        }
    }

    private companion object {
        private const val TAG = "ReportRepository"
        private const val PENDING_QUEUE_KEY = "report_pending_queue"
        private const val MS_TO_SECONDS = 1000L
        private const val MAX_PENDING_QUEUE_SIZE = 20
        private const val MAX_LOG_CHUNK = 4000
    }
}
