/*
 * Gathers static helpers on CommonUtils' companion: an event upload pipeline, a clipboard
 * deep-link reader, two composable functions, and small array, text, color and clamp utilities.
 * Upload data flows from uploadAllMessages or removeUploadedMessages through groupByEventName (by
 * projectId) and groupByPayloadKey (by topic), then optionally through buildEncryptedBatches, then
 * publishToPubSub, whose UploadResult decides whether rows are deleted from the shared message
 * table. The clipboard path runs clipboardText, then parseOneLink, then stores the ad flag in
 * HttpClient.isAdHeader and hands the link to DeeplinkRouter. The composables must run inside a
 * SlotComposerImpl and keep their start and end group calls balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.common.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.database.DatabaseUtils
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.ViewGroup
import app.common.util.ComposeLocals as AndroidCompositionLocals_androidKt
import androidx.transition.O_2
import adfunctions.AdFunctionRef
import attribution.OneLinkAttributionUrl
import auth.TokenManager
import backnav.BackDispatcher
import app.ui.BackPressCallback
import batch.SavedMessages
import callbacks.CallbackLambda
import codeless.BindingMethod
import codeless.BindingType
import codeless.EventBinding
import codeless.ParameterComponent
import codeless.PathComponent
import com.facebook.L_2
import com.facebook.internal.c0_2
import com.facebook.internal.v_2
import com.facebook.internal.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2
import composables.ComposableLambdas
import app.crash2.CrashShield
import crypto.AesCipher
import crypto.Codec
import crypto.CryptoConfigHolder
import deeplink.DeeplinkRouter
import futures.FutureCore
import futures.ListenerNode
import futures.WaiterNode
import geometry.Offsets
import graphics.BitmapImage
import graphics.BrushBase
import graphics.ColorValues
import graphics.ShaderFill
import graphics.SolidFill
import imagecache.ResourceLoadException
import imagecache.VectorCache
import imagecache.VectorEntry
import imagecache.VectorKey
import instrument.InstrumentReport
import instrument.ReportType
import ioutil.Streams
import log.AppLog
import model.PubSubMessage
import network.HttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import painting.ImagePainter
import painting.PainterBase
import res.TypedArrays
import runtime.SlotComposer
import runtime.SlotComposerImpl
import runtime.SlotDefaults
import runtime.defaultsInvalid
import runtime.endGroup
import runtime.isSkipping
import runtime.nextSlot
import runtime.startGroup
import runtime.updateSlot
import storage.PubSubDbHelper
import store.ActivityHooks
import store.MessageDbManager
import store.MessageStore
import taskrunner.Task
import taskrunner.TaskQueue
import taskrunner.TaskRunner
import tasks.IndexedStringTask
import upload.UploadResult
import vector.GroupParams
import vector.PathNodes
import vector.VectorBuilder
import vector.VectorGroup
import vector.VectorPainters
import vector.VectorPath
import vectorparser.AttrParser
import vectorparser.StyleableAttrs
import viewinterop.AndroidViewHost
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.GZIPOutputStream
import kotlin.reflect.KFunction

/**
 * Abstract base whose instances supply the five future-node hooks at the bottom; all utilities
 * live in the companion and need no instance.
 */
abstract class CommonUtils {
    companion object {
        /**
         * Gate for reportFeaturesFromStack: while false, that function returns before touching the
         * stack trace or preferences.
         */
        @JvmField
        var debugEnabled = false

        // Set by the splash when it hands over to home; the Discover tab reads and clears it.
        @JvmField
        var initialized = false

        @JvmField
        @Volatile
        var volatileFlag = false

        /**
         * Starts true and is cleared for the rest of the process the first time the pre-API-29
         * call in setClipChildrenCompat throws NoSuchMethodError, so later calls skip the attempt.
         */
        @JvmField
        var canUseDirectCall = true

/**
 * Maps each stack frame of e to a feature by class-name prefix, records each hit in the
 * feature-manager shared preferences, and, when L_2.c() is true, saves one analysis report listing
 * the distinct features found. Frames that match no prefix are ignored, so a stack made only of
 * frames outside the listed packages writes nothing.
 */
@JvmStatic
fun reportFeaturesFromStack(e: Throwable?) {
    // Returns at once unless debugging is on, so a null throwable or a non-debug run costs
    // nothing.
    if (!debugEnabled || e == null) {
        return
    }

    // A set, so a feature hit by several frames is reported once; the preference write below still
    // repeats for every matching frame.
    val analysisFeatureSet = HashSet<String>()
    for (stackTraceElement in e.stackTrace) {
        val className = stackTraceElement.className

        // The prefix table is filled lazily on first use while holding the lock x_2.a, so
        // concurrent first calls cannot both populate it; later calls find a non-empty map and
        // skip every put.
        val featureMapping = synchronized(x_2.a) {
            val mapping = x_2.b
            if (mapping.isEmpty()) {
                mapping.put(v_2.AAM, arrayOf("com.facebook.appevents.aam."))
                mapping.put(v_2.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                mapping.put(v_2.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                mapping.put(v_2.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                mapping.put(v_2.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                mapping.put(v_2.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                mapping.put(v_2.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                mapping.put(
                    v_2.RestrictiveDataFiltering,
                    arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                )
                mapping.put(v_2.IntelligentIntegrity, arrayOf("com.facebook.appevents.integrity.IntegrityManager"))
                mapping.put(v_2.ProtectedMode, arrayOf("com.facebook.appevents.integrity.ProtectedModeManager"))
                mapping.put(
                    v_2.MACARuleMatching,
                    arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                )
                mapping.put(v_2.BlocklistEvents, arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager"))
                mapping.put(
                    v_2.FilterRedactedEvents,
                    arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                )
                mapping.put(
                    v_2.FilterSensitiveParams,
                    arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                )
                mapping.put(v_2.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                mapping.put(v_2.OnDeviceEventProcessing, arrayOf("com.facebook.appevents.ondeviceprocessing."))
                mapping.put(v_2.IapLogging, arrayOf("com.facebook.appevents.iap."))
                mapping.put(v_2.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                mapping.put(v_2.GPSARATriggers, arrayOf("com.facebook.appevents.gps.ara.GpsARAManager"))
                mapping.put(v_2.GPSPACAProcessing, arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient"))
                mapping.put(
                    v_2.GPSTopicsObservation,
                    arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                )
            }
            // The map itself is returned and then read outside the lock by the search below.
            mapping
        }

        // first feature whose class-name prefix matches the stack frame
        var features = v_2.Unknown
        // The labeled break leaves both loops on the first prefix match, so when prefixes overlap
        // the winner depends on the map's iteration order. Example: a frame whose class sits under
        // the codeless package prefix matches CodelessEvents and stops the search there.
        search@ for (entry in featureMapping.entries) {
            val candidate = entry.key as v_2
            val prefixes = entry.value as Array<String>
            for (prefix in prefixes) {
                if (className.startsWith(prefix)) {
                    features = candidate
                    break@search
                }
            }
        }

        // Unknown is the no-match marker, so only frames under a listed prefix produce a
        // preference entry and a set element.
        if (features != v_2.Unknown) {
            // The preference key is the feature's name appended to a fixed prefix; apply() queues
            // the write without blocking this thread.
            val editor = com.facebook.v_2.a()
                .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
            editor.putString("FBSDKFeature$features", "18.2.3").apply()
            analysisFeatureSet.add(features.toString())
        }
    }

    // Reports only when at least one feature was found; the timestamp is in seconds and also names
    // the file, so timestamp 1000 gives analysis_log_1000.json.
    if (L_2.c() && analysisFeatureSet.isNotEmpty()) {
        val features = JSONArray(analysisFeatureSet)
        val e1 = InstrumentReport()
        e1.type = ReportType.Analysis
        val timestamp = System.currentTimeMillis() / 1000
        e1.timestamp = timestamp
        e1.features = features
        e1.filename = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
        e1.save()
    }
}
        /**
         * Builds the publish request body: an object with a messages array, each entry holding
         * data and, when present, an attributes object. Null input and any exception while
         * building both yield an empty string.
         */
        @JvmStatic
        fun toJsonPayload(batches: List<PubSubMessage>?): String {
            if (batches == null) {
                return ""
            }
            return try {
                val payload = JSONObject()
                val batchesArray = JSONArray()
                for (batch in batches) {
                    val entry = JSONObject()
                    val attributes = batch.attributes
                    if (attributes != null) {
                        val batchAttributes = JSONObject()
                        for ((key, value) in attributes) {
                            // Attribute entries with an empty key are dropped; the others are
                            // copied one by one into the entry's attributes object.
                            if (!TextUtils.isEmpty(key)) {
                                batchAttributes.put(key, value)
                            }
                        }
                        entry.put("attributes", batchAttributes)
                    }
                    // data is put as it stands; in the encrypted path it is already the base64
                    // text produced by buildEncryptedBatches.
                    entry.put("data", batch.data)
                    batchesArray.put(entry)
                }
                payload.put("messages", batchesArray)
                payload.toString()
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Compares a slice of array against list, using end as a length counted from start rather
         * than as an end index. Example: start 2, end 3 compares array[2], array[3] and array[4]
         * with list[0], list[1] and list[2]; a list of size 2 returns false before any element is
         * read. Elements are compared with ==, so equals decides.
         */
        @JvmStatic
        fun arrayRangeEquals(
            array: Array<Any?>,
            start: Int,
            end: Int,
            list: List<Any?>
        ): Boolean {
            /* We know `start` and `end` are within bounds (caller responsibility). */if (end != list
                    .size
            ) {
                return false
            }
            for (i in 0 until end) {
                if (array[start + i] != list[i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Formats the same start-plus-length slice as [a, b, c]; an element that is the list
         * itself prints a marker instead of calling its own toString, which would recurse. The
         * capacity 2 + 3 * end only sizes the buffer, and end 0 gives [].
         */
        @JvmStatic
        fun arrayRangeToString(
            array: Array<Any?>,
            start: Int,
            end: Int,
            list: Collection<*>
        ): String {
            /* We know `start` and `end` are within bounds (caller responsibility). */
            val stringBuilder = StringBuilder(2 + 3 * end).append("[")
            for (i in 0 until end) {
                if (i > 0) {
                    stringBuilder.append(", ")
                }
                val element = array[start + i]
                if (element === list) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(element)
                }
            }
            return stringBuilder.append("]").toString()
        }

        /**
         * Here end is an exclusive index, unlike the two functions above: start 2, end 5 clears
         * indices 2, 3 and 4, and start equal to end clears nothing.
         */
        @JvmStatic
        fun fillNulls(array: Array<Any?>, start: Int, end: Int) {
            /* We know `start` and `end` are within bounds (caller responsibility). */for (i in start until end) {
                array[i] = null
            }
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Formats a nanosecond count in the coarsest of s, ms or µs that keeps the number under
         * about 1000, rounding half away from zero, then right-aligns it to six characters.
         * Thresholds sit at 999.5 units so rounding never prints 1000: 999_600 ns is not below
         * 999_500, so it takes the ms branch, (999_600 + 500_000) / 1_000_000 = 1, giving two
         * spaces then 1 ms.
         */
        @JvmStatic
        fun formatDuration(duration: Long): String {
            val value: String = when {
                // Negative values subtract half a unit because integer division truncates toward
                // zero: -1_500_000 ns falls in the ms branch and gives (-2_000_000) / 1_000_000 =
                // -2 ms. The space after s keeps the unit two characters wide, like ms and µs.
                duration <= -999_500_000L -> "${(duration - 500_000_000L) / 1_000_000_000L} s " // nanos
                duration <= -999_500L -> "${(duration - 500_000L) / 1_000_000L} ms" // nanos
                duration <= 0L -> "${(duration - 500L) / 1_000L} \u00B5s" // nanos
                duration < 999_500L -> "${(duration + 500L) / 1_000L} \u00B5s" // nanos
                duration < 999_500_000L -> "${(duration + 500_000L) / 1_000_000L} ms" // nanos
                else -> "${(duration + 500_000_000L) / 1_000_000_000L} s " // nanos
            }
            return String.format("%6s", value)
        }

        const val defaultFlags: Int = 0

        /**
         * Logs at fine level on TaskRunner.logger as queue name, message left-justified to 22
         * columns, then task name, so messages of different lengths line up; longer messages are
         * not cut.
         */
        @JvmStatic
        fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            val queueName = queue.name
            val padded = String.format("%-22s", message)
            logger.fine("$queueName $padded: ${task.name}")
        }

        /**
         * Creates an enabled callback wrapping onBackPressed and attaches it: with an owner it
         * goes through addCallback(owner, callback), otherwise through register(callback) with no
         * owner. The callback is returned so the caller keeps a handle to it.
         */
        @JvmStatic
        fun addBackPressedCallback(
            dispatcher: BackDispatcher,
            owner: androidx.lifecycle.x_2?,
            onBackPressed: (BackPressCallback) -> Unit
        ): BackPressCallback {
            val callback = BackPressCallback(true, onBackPressed)
            if (owner != null) {
                dispatcher.addCallback(owner, callback)
            } else {
                dispatcher.register(callback)
            }
            return callback
        }

        /**
         * Writes key between double quotes, replacing only newline, carriage return and the double
         * quote with %0A, %0D and %22, so the key cannot end the quoted value early or break the
         * line. Example: a"b becomes "a%22b". All other characters, including percent and
         * backslash, pass through unchanged.
         */
        @JvmStatic
        fun appendQuotedKey(builder: StringBuilder, key: String) {
            builder.append('"')
            for (i in 0 until key.length) {
                val ch = key[i]
                when (ch) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(ch)
                }
            }
            builder.append('"')
        }

        // MD5 hex of the URL with its query removed
        @JvmStatic
        fun urlMd5(url: String): String {
            // URI parsing throws URISyntaxException for a malformed url; the rebuilt URI keeps
            // scheme, authority, path and fragment, so two URLs differing only in their query hash
            // the same.
            val uri = URI(url)
            val normalized = URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
            val digest = MessageDigest.getInstance("MD5")
            digest.update(normalized.toByteArray(Charsets.UTF_8))
            val bytes = digest.digest()
            // Two characters per digest byte, so MD5's 16 bytes give a 32-character string.
            val chars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                val b = bytes[i].toInt()
                val hexDigits = u0_2.a
                // Masking with 0xff before the shift stops negative bytes from sign-extending:
                // byte -1 becomes 255, giving indices 15 and 15 into u0_2.a for the high and low
                // nibble.
                chars[i * 2] = hexDigits[(b and 0xff) ushr 4]
                chars[i * 2 + 1] = hexDigits[b and 0xf]
            }
            return String(chars)
        }

        /**
         * Groups messages by each one's topic, keeping input order within each list; key order
         * follows HashMap. Every value in the returned map is a non-empty list.
         */
        @JvmStatic
        fun groupByPayloadKey(events: List<PubSubMessage>): HashMap<String, ArrayList<PubSubMessage>?> {
            val group = HashMap<String, ArrayList<PubSubMessage>?>()
            for (i in events.indices) {
                val event = events[i]
                val topic = event.topic
                if (group[topic] == null) {
                    group[topic] = ArrayList<PubSubMessage>()
                }
                group[topic]?.add(event)
            }
            return group
        }

        /**
         * Encodes msg as UTF-8, gzips it in memory and returns the bytes, or logs a warning and
         * returns null if compression throws; the output buffer starts at the input size only as
         * an initial capacity.
         */
        @JvmStatic
        fun gzipCompress(msg: String): ByteArray? {
            val bytes = msg.toByteArray(Charsets.UTF_8)
            val byteArrayOutputStream = ByteArrayOutputStream(bytes.size)
            var gzipOutputStream: GZIPOutputStream? = null

            try {
                gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
                gzipOutputStream.write(bytes)
                // finish() writes the gzip trailer; reading the buffer before it would give an
                // incomplete stream.
                gzipOutputStream.finish()
                return byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                AppLog.warn("UploaderDispense", " zipData failed! $e")
            } finally {
                // Both streams are closed quietly in finally, so an error while closing cannot
                // replace the returned bytes.
                Streams.closeQuietly(byteArrayOutputStream)
                Streams.closeQuietly(gzipOutputStream)
            }

            return null
        }

        /**
         * Groups messages by projectId, keeping input order in each list; uploadAllMessages and
         * removeUploadedMessages use it as the first grouping level before splitting each group by
         * topic.
         */
        @JvmStatic
        fun groupByEventName(ps: ArrayList<PubSubMessage>): HashMap<String, ArrayList<PubSubMessage>?> {
            val group = HashMap<String, ArrayList<PubSubMessage>?>()
            for (i in ps.indices) {
                val p = ps[i]
                val projectId = p.projectId
                if (group[projectId] == null) {
                    group[projectId] = ArrayList<PubSubMessage>()
                }
                group[projectId]?.add(p)
            }
            return group
        }

        /**
         * Publishes data to topicName in projectID and reports the outcome as
         * UploadResult(success, notFound). Empty arguments or a missing access token return
         * (false, false) without any request; any exception is logged and also ends as (false,
         * false).
         */
        @JvmStatic
        fun publishToPubSub(projectID: String, topicName: String, data: List<PubSubMessage>?): UploadResult {
            try {
                if (TextUtils.isEmpty(projectID) || TextUtils.isEmpty(topicName) || data.isNullOrEmpty()) {
                    return UploadResult(false, false)
                }

                val accessToken = TokenManager.getInstance().getAccessToken(projectID)
                if (accessToken.isNullOrEmpty()) {
                    return UploadResult(false, false)
                }

                // The request goes to the Pub/Sub REST publish endpoint for this project and
                // topic, with the body built by toJsonPayload.
                val url = "https://pubsub.googleapis.com/v1/projects/$projectID/topics/$topicName:publish"
                val jsonPayload: String = toJsonPayload(data)

                val response = HttpClient.post(url, jsonPayload, accessToken)
                response?.let {
                    when (it.statusCode) {
                        // A 401 drops the token held for this project in TokenManager; this call
                        // still ends as (false, false).
                        401 -> {
                            TokenManager.getInstance().invalidate(projectID)
                        }
                        404 -> {
                            // Only a 404 whose status is NOT_FOUND and whose message names the
                            // project or the topic counts as notFound, which lets callers delete
                            // messages for a missing destination; any other 404 is an ordinary
                            // failure.
                            val message = it.message as String?
                            if ("NOT_FOUND" == (it.status as String?) &&
                                !TextUtils.isEmpty(message) &&
                                (message!!.contains(projectID) || message.contains(topicName)))
                            {
                                return UploadResult(false, true)
                            }
                        }
                        // Only an exact 200 is success; other codes, including other 2xx ones, and
                        // a null response end as (false, false).
                        200 -> {
                            return UploadResult(true, false)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.error("UploaderDispense", "Exception while uploading ", e)
            }

            return UploadResult(false, false)
        }

        /**
         * Packs messages into one outgoing message per distinct attributes map: their data values
         * form a JSON array that is gzipped, encrypted with AesCipher using the decoded key, and
         * base64-encoded. Returns null for empty input or missing credentials; messages with null
         * attributes are left out of every batch.
         */
        @JvmStatic
        fun buildEncryptedBatches(data: List<PubSubMessage>): ArrayList<PubSubMessage>? {

            // 校验参数
            if (data.isEmpty()) {
                AppLog.info("UploaderDispense", "messages is empty, return null")
                return null
            }

            // 执行
            val group: HashMap<MutableMap<String, String>, JSONArray?> =
                HashMap<MutableMap<String, String>, JSONArray?>()
            val returnMessages = ArrayList<PubSubMessage>()

            // credentials() supplies the key at index 0 and the sid at index 1; it is called once
            // for each.
            val config = CryptoConfigHolder.config
            val sid = config.credentials()[1]
            val key = config.credentials()[0]

            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(key)) {
                return null
            }

            try {
                // Grouping uses map equality, so two messages whose attribute maps hold the same
                // entries share one batch.
                for (message in data) {
                    val attributes = message.attributes
                    if (null != attributes) {
                        if (group[attributes] == null) {
                            group[attributes] = JSONArray()
                        }
                        group[attributes]!!.put(message.data)
                    }
                }

                for (entry in group.entries) {
                    val attribute = entry.key
                    // Two entries are added to each group's attribute map before it is sent: a
                    // flag set to true marking the data as compressed and encrypted, and the sid.
                    attribute["pub_gzipencrypt"] = "true"
                    attribute["pub_sid"] = sid
                    val events = entry.value
                    AppLog.info("UploaderDispense", "zip before : " + events.toString().length)
                    val zipdata = gzipCompress(events.toString())
                    // If gzipCompress returned null, the !! throws, the catch below logs it, and
                    // the batches built so far are returned.
                    AppLog.info("UploaderDispense", "zip after : " + zipdata!!.size)
                    // 加密数据
                    val enData = AesCipher.encrypt(zipdata, Codec.decodeKey(key))
                    // base64编码
                    val base64 = Codec.base64Encode(enData)
                    // The new message has id -1 and the base64 text as data, so it matches no
                    // database row; deletion after upload always uses the original messages.
                    val returnMessage = PubSubMessage(-1L, null, null, base64, attribute, 1, -1L)
                    returnMessages.add(returnMessage)
                }
            } catch (e: Exception) {
                AppLog.info("UploaderDispense", "sortByAttribute error: " + e.message)
            }

            return returnMessages
        }

        /**
         * Encrypts and publishes messages as one batch, then deletes their rows from the
         * othbpubsub table directly. On success every row goes; on notFound only rows whose
         * trackTime is at least a day away from now; on any other failure the rows stay.
         */
        @JvmStatic
        fun uploadAndDeleteBatch(projectId: String, eventName: String, messages: List<PubSubMessage>) {
            if (messages.isEmpty()) {
                return
            }

            // 加密通用型事件数据
            val dataToUploadBatches = buildEncryptedBatches(messages)
            val result = publishToPubSub(projectId, eventName, dataToUploadBatches)
            AppLog.info("UploaderDispense", "uploadGzipEncryptData success:" + result.success)

            // 上传成功或项目不存在时从本地持久化中删除
            var eventsDeleted = 0
            if (result.success) {
                val db = MessageDbManager.getInstance()
                // Locking on the database helper serializes this delete and count with any other
                // code that locks the same helper object.
                synchronized(db.dbHelper as PubSubDbHelper) {
                    if (messages.isNotEmpty()) {
                        try {
                            val database = (db.dbHelper as PubSubDbHelper).writableDatabase
                            // 一次性拼接sql
                            val idBuilder = StringBuilder(
                                16 + (java.lang.Long.toString(messages[0].id).length + 1) * messages.size	)
                            idBuilder.append("_id").append(" in (")
                                .append(messages[0].id)
                            for (i in 1 until messages.size) {
                                idBuilder.append(",").append(messages[i].id)
                            }
                            idBuilder.append(")")
                            val deleted =
                                database.delete("othbpubsub", idBuilder.toString(), null)
                            AppLog.info("MessageOTManager", "*** *** deleted events count $deleted")
                            // After deleting, the count of remaining rows tells markEmpty whether
                            // the table is now empty.
                            val size = DatabaseUtils.queryNumEntries(
                                (MessageDbManager.getInstance().dbHelper as PubSubDbHelper).readableDatabase,
                                "othbpubsub"
                            )
                            db.markEmpty(size == 0L)
                            AppLog.info("MessageOTManager", "after delete DB record remains=$size")
                            eventsDeleted = deleted
                        } catch (e: Exception) {
                            AppLog.warn("MessageOTManager", "e=$e")
                        }
                    }
                }
                AppLog.info("UploaderDispense", "uploadGzipEncryptData deleted:$eventsDeleted")
            } else if (result.notFound) {
                val db = MessageDbManager.getInstance()
                synchronized(db.dbHelper as PubSubDbHelper) {
                    if (messages.isNotEmpty()) {
                        try {
                            val database = (db.dbHelper as PubSubDbHelper).writableDatabase
                            // 一次性拼接sql
                            val idBuilder = StringBuilder(
                                16 + (java.lang.Long.toString(messages[0].id).length + 1) * messages.size	)
                            idBuilder.append("_id").append(" in (")

                            // dead project's messages should be deleted if past 1 day
                            var found = false
                            // 86,400,000 ms is one day, and Math.abs lets a trackTime that far in
                            // the future qualify too. Example: a message tracked 25 hours ago is
                            // deleted, one tracked 2 hours ago stays.
                            for (i in 0 until messages.size) {
                                val trackTime = messages[i].trackTime
                                if (Math.abs(System.currentTimeMillis() - trackTime) >= 86400000L) {
                                    if (i == messages.size.minus(1)) {
                                        idBuilder.append(messages[i].id)
                                    } else {
                                        idBuilder.append(messages[i].id).append(",")
                                    }
                                    found = true
                                }
                            }
                            idBuilder.append(")")

                            // When no message is old enough, no delete runs and the logged deleted
                            // count stays 0.
                            if (found) {
                                AppLog.info(
                                    "MessageOTManager",
                                    "*** *** deleted events sb id "
                                            + idBuilder.toString()
                                )
                                val deleted = database.delete(
                                    "othbpubsub", idBuilder.toString(), null
                                )
                                AppLog.info(
                                    "MessageOTManager",
                                    "*** *** deleted events count $deleted"
                                )
                                val size = DatabaseUtils.queryNumEntries(
                                    (MessageDbManager.getInstance().dbHelper as PubSubDbHelper).readableDatabase,
                                    "othbpubsub"
                                )
                                db.markEmpty(size == 0L)
                                AppLog.info("MessageOTManager", "after delete DB record remains=$size")
                                eventsDeleted = deleted
                            }
                        } catch (e: Exception) {
                            AppLog.warn("MessageOTManager", "e=$e")
                        }
                    }
                }
                AppLog.info("UploaderDispense", "uploadGzipEncryptData deleted:$eventsDeleted")
            }
        }

        /**
         * Selects non-null messages whose kind is 1, publishes them as encrypted batches, and
         * deletes them through MessageStore on success, or through deleteExpiredMessages on
         * notFound. Returns the selected list whether or not the upload worked, so the caller can
         * take those messages out of its own list.
         */
        @JvmStatic
        fun uploadPendingEvents(
            projectId: String, eventName: String, events: List<PubSubMessage?>
        ): ArrayList<PubSubMessage> {
            val dataToUpload = ArrayList<PubSubMessage>()
            for (message in events) {
                if (message != null && message.kind == 1) {
                    dataToUpload.add(message)
                }
            }

            if (dataToUpload.size > 0) {
                val dataToUploadBatches = buildEncryptedBatches(dataToUpload)
                val result = publishToPubSub(projectId, eventName, dataToUploadBatches)
                val res = result.success
                AppLog.info("UploaderDispense", "uploadGzipEncryptData success:$res")
                if (res) {
                    AppLog.info(
                        "UploaderDispense",
                        "uploadGzipEncryptData deleted:" + MessageStore.getInstance().deleteMessages(dataToUpload)
                    )
                } else if (result.notFound) {
                    AppLog.info(
                        "UploaderDispense",
                        "uploadGzipEncryptData deleted:" + MessageStore.getInstance().deleteExpiredMessages(dataToUpload)
                    )
                }
            }
            return dataToUpload
        }

        /**
         * Publishes messages as given, without compression or encryption, and deletes them through
         * MessageStore on success, or through deleteExpiredMessages on notFound; an empty list
         * sends nothing.
         */
        @JvmStatic
        fun uploadAndDelete(projectId: String, eventName: String, dataToUpload: List<PubSubMessage>) {
            if (dataToUpload.isEmpty()) {
                return
            }

            val result = publishToPubSub(projectId, eventName, dataToUpload)
            val res = result.success
            AppLog.info("UploaderDispense", "uploadData success:$res")
            if (res) {
                AppLog.info("UploaderDispense", "upload deleted:" + MessageStore.getInstance().deleteMessages(dataToUpload))
            } else if (result.notFound) {
                AppLog.info("UploaderDispense", "upload deleted:" + MessageStore.getInstance().deleteExpiredMessages(dataToUpload))
            }
        }

        /**
         * Uploads every saved message, whatever its kind, through the encrypted path, with one
         * uploadAndDeleteBatch call per project and topic pair. The cast requires messages to be
         * an ArrayList; a failure there or in any group is swallowed and ends the remaining
         * groups.
         */
        @JvmStatic
        fun uploadAllMessages(savedMessages: SavedMessages) {
            try {
                val messages = groupByEventName(savedMessages.messages as ArrayList<PubSubMessage>)
                for (entry in messages.entries) {
                    val projectId = entry.key
                    val events = entry.value

                    if (events == null || events.size == 0) {
                        continue
                    }

                    val payloadKeys = groupByPayloadKey(events)
                    for (groups in payloadKeys.entries) {
                        val topicName = groups.key
                        val eventsByPayloadKey = groups.value

                        if (eventsByPayloadKey != null && eventsByPayloadKey.size != 0) {
                            uploadAndDeleteBatch(projectId, topicName, eventsByPayloadKey)
                        }
                    }
                }
            } catch (e: Throwable) {
                // do nothing
            }
        }

        /**
         * For each project and topic group, kind-1 messages go out encrypted through
         * uploadPendingEvents and the rest go out unencrypted through uploadAndDelete. Any
         * throwable is swallowed at the outer level, so a failure in one group also skips every
         * group after it.
         */
        @JvmStatic
        fun removeUploadedMessages(savedMessages: SavedMessages) {
            try {
                val messages = groupByEventName(savedMessages.messages as ArrayList<PubSubMessage>)
                for (entry in messages.entries) {
                    val projectId = entry.key
                    val events = entry.value

                    if (events == null || events.size == 0) {
                        continue
                    }

                    val payloadKeys = groupByPayloadKey(events)
                    for (groups in payloadKeys.entries) {
                        val topicName = groups.key
                        val eventsByPayloadKey = groups.value

                        if (eventsByPayloadKey != null && eventsByPayloadKey.size != 0) {
                            val deletes =
                                uploadPendingEvents(projectId, topicName, eventsByPayloadKey)
                            // Removing the kind-1 messages first keeps uploadAndDelete from
                            // sending them a second time in plain form.
                            eventsByPayloadKey.removeAll(deletes)
                            uploadAndDelete(projectId,
                                topicName,
                                eventsByPayloadKey
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // do nothing
            }
        }

        /**
         * Merges each key and trimmed value into the map com.facebook.appevents.v_2.e, storing
         * c0_2.O(store.c(key, value)) as a comma-separated list of at most five per key, then
         * serializes the whole map with c0_2.E and runs an IndexedStringTask with it on
         * com.facebook.v_2.d(). CrashShield makes this a no-op while the class is disabled and
         * receives any throwable.
         */
        @JvmStatic
        fun storeUserData(ud: HashMap<String, String>) {
            if (CrashShield.isDisabled(com.facebook.appevents.v_2::class.java)) {
                return
            }
            try {
                val store = com.facebook.appevents.v_2.a
                // store.b() runs only while the flag v_2.c reads false, and always before the map
                // e is read.
                if (!com.facebook.appevents.v_2.c.get()) {
                    store.b()
                }
                val hashedUserData = com.facebook.appevents.v_2.e
                for (entry in ud.entries) {
                    val key = entry.key
                    // trim with it <= ' ' strips spaces and ASCII control characters from both
                    // ends of the value.
                    val value = entry.value.trim { it <= ' ' }

                    val encryptedValue: String = c0_2.O(store.c(key, value))

                    if (hashedUserData.containsKey(key)) {
                        val previous = hashedUserData[key] as String?
                        val previousValues: Array<String> =
                            previous?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                        val valueSet = mutableSetOf(*previousValues)
                        // A value already stored for the key returns from the whole function, so
                        // the remaining entries and the save below are skipped for this call.
                        if (valueSet.contains(encryptedValue)) {
                            return
                        }
                        // keep at most five hashed values per key
                        val builder = StringBuilder()
                        // A list with fewer than five values gets the new one appended; a full
                        // list drops its first value and keeps indices 1 to 4. Example: a,b,c,d,e
                        // plus f becomes b,c,d,e,f.
                        if (previousValues.isEmpty()) {
                            builder.append(encryptedValue)
                        } else if (previousValues.size < 5) {
                            builder.append(previous)
                            builder.append(",")
                            builder.append(encryptedValue)
                        } else {
                            for (i in 1 until 5) {
                                builder.append(previousValues[i])
                                builder.append(",")
                            }
                            builder.append(encryptedValue)
                            valueSet.remove(previousValues[0])
                        }
                        hashedUserData[key] = builder.toString()
                    } else {
                        hashedUserData[key] = encryptedValue
                    }
                }
                val json = c0_2.E(hashedUserData)
                // CrashShield is checked again, this time for the store object, before scheduling
                // the save.
                if (CrashShield.isDisabled(store)) {
                    return
                }
                try {
                    com.facebook.v_2.d().execute(IndexedStringTask(json, 2))
                } catch (t: Throwable) {
                    CrashShield.handle(store, t)
                }
            } catch (t: Throwable) {
                CrashShield.handle(com.facebook.appevents.v_2::class.java, t)
            }
        }

        /**
         * On API 29 and above O_2.b is called directly; below that it is attempted until it once
         * throws NoSuchMethodError, after which this function does nothing for the rest of the
         * process.
         */
        @JvmStatic
        fun setClipChildrenCompat(viewGroup: ViewGroup, clipChild: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                O_2.b(viewGroup, clipChild)
            } else if (canUseDirectCall) {
                try {
                    O_2.b(viewGroup, clipChild)
                } catch (e: NoSuchMethodError) {
                    canUseDirectCall = false
                }
            }
        }

        private const val CLIPBOARD_TAG = "clipboard_attr"

        /**
         * 读取剪贴板并作为 OneLink(onelink.me) 深度链接派发；
         * 需在前台 Activity 调用。
         */
        @JvmStatic
        fun readClipboardDeeplink(context: Context): Boolean? {
            // Returns true when the clipboard held a OneLink-style link that was dispatched or
            // recognized as already handled, and false when the clipboard is empty, unreadable,
            // unparsable, or the router reports an empty link. Only the two true outcomes clear
            // the clipboard.
            val raw = context.clipboardText()
            if (raw.isNullOrEmpty()) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "Clipboard empty or unreadable (need foreground Activity)")
                }
                return false
            }
            val readMessage = "Clipboard read ok, length=${raw.length}"
            if (AppLog.enabled) {
                // Log output is split into pieces of at most 4000 characters so long text is not
                // cut off by the log; this message is short and normally takes the single-line
                // path.
                if (readMessage.length <= 4000) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, readMessage)
                } else {
                    var start = 0
                    while (start < readMessage.length) {
                        val end = minOf(start + 4000, readMessage.length)
                        Log.println(Log.DEBUG, CLIPBOARD_TAG, readMessage.substring(start, end))
                        start = end
                    }
                }
            }

            val parsed = parseOneLink(raw)

            if (parsed == null) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "Clipboard parse failed, not a valid exampleapp OneLink")
                }
                return false
            }

            // Set X-IsAd from erahs (0=non-ad, 1=ad)
            val isAd = parsed.isAd
            // parseOneLink only produces 0 or 1, so this require throws IllegalArgumentException
            // only for another value; the accepted value is stored in HttpClient.isAdHeader.
            require(isAd == 0 || isAd == 1) { "X-IsAd must be 0 or 1" }
            HttpClient.isAdHeader = isAd
            AppLog.write(CLIPBOARD_TAG, "X-IsAd set to ${parsed.isAd} from OneLink erahs")

            // elapsedRealtime counts from boot and does not follow wall-clock changes, so the
            // timestamp given to the router stays consistent.
            val nowMs = SystemClock.elapsedRealtime()
            val extraData = mutableMapOf<String, String>()
            parsed.attributionId?.let { extraData["aid"] = it }
            // aid is added only when the link carried one; link is always the full trimmed
            // clipboard text.
            extraData["link"] = parsed.link

            // The router result is matched by ordinal: 0 (dispatched) and 1 (skipped as already
            // handled) both clear the clipboard and return true, 2 (empty link) returns false and
            // keeps the clipboard, and any further constant throws.
            return when (DeeplinkRouter.dispatch(
                parsed.deeplink,
                "clipboard_af_dp",
                nowMs,
                parsed.link,
                extraData
            ).ordinal) {
                0 -> {
                    clearClipboard(context)
                    AppLog.write(CLIPBOARD_TAG, "Clipboard deeplink dispatched and cleared, url=${parsed.deeplink} attributionId=${parsed.attributionId ?: ""}")
                    true
                }
                1 -> {
                    AppLog.write(CLIPBOARD_TAG, "Clipboard deeplink skipped (same as AF/session): ${parsed.deeplink}")
                    clearClipboard(context)
                    true
                }
                2 -> {
                    AppLog.write(CLIPBOARD_TAG, "Clipboard deeplink empty")
                    false
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Clears the primary clip with clearPrimaryClip on API 28 and above, and on older versions
         * overwrites it with an empty plain-text clip instead. A missing ClipboardManager returns
         * silently, and any throwable is only logged.
         */
        @JvmStatic
        fun clearClipboard(context: Context) {
            val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboard.clearPrimaryClip()
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                }
            } catch (e: Throwable) {
                val message = "Failed to clear clipboard: ${e.message}"
                if (AppLog.enabled) {
                    if (message.length <= 4000) {
                        Log.println(Log.DEBUG, CLIPBOARD_TAG, message)
                    } else {
                        var start = 0
                        while (start < message.length) {
                            val end = minOf(start + 4000, message.length)
                            Log.println(Log.DEBUG, CLIPBOARD_TAG, message.substring(start, end))
                            start = end
                        }
                    }
                }
            }
        }

        /**
         * Returns the trimmed text of the first clip item, or null when reading is not possible or
         * the clip holds no text-like type. An Activity without window focus is refused first,
         * since recent Android versions deny clipboard reads to apps without focus; a non-Activity
         * context skips that check.
         */
        private fun Context.clipboardText(): String? {
            val activity = this as? Activity
            if (activity != null && !activity.hasWindowFocus()) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "skip read: Activity has no window focus")
                }
                return null
            }
            val clipboard = getSystemService(ClipboardManager::class.java)
            if (clipboard == null) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "ClipboardManager null")
                }
                return null
            }
            if (!clipboard.hasPrimaryClip()) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "hasPrimaryClip=false (clip empty or no focus permission)")
                }
                return null
            }
            // On API 26 and above the clip description is checked first so image-only or file-only
            // clips are skipped without reading them; a description with no MIME types is not
            // filtered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val desc = clipboard.primaryClipDescription
                if (desc != null && desc.mimeTypeCount > 0) {
                    var hasTextLike = false
                    for (i in 0 until desc.mimeTypeCount) {
                        val mime = desc.getMimeType(i)?.lowercase(Locale.ROOT) ?: continue
                        // Any text/ type qualifies, e.g. text/html or text/uri-list; types are
                        // lowercased with Locale.ROOT before comparing.
                        if (mime == ClipDescription.MIMETYPE_TEXT_PLAIN || mime.startsWith("text/")) {
                            hasTextLike = true
                            break
                        }
                    }
                    if (!hasTextLike) {
                        if (AppLog.enabled) {
                            Log.println(Log.DEBUG, CLIPBOARD_TAG, "primaryClip is non-text only, skip read")
                        }
                        return null
                    }
                }
            }

            val clip: ClipData? = clipboard.primaryClip
            if (clip == null) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "primaryClip=null")
                }
                return null
            }
            if (clip.itemCount == 0) {
                if (AppLog.enabled) {
                    Log.println(Log.DEBUG, CLIPBOARD_TAG, "primaryClip itemCount=0")
                }
                return null
            }
            val item = clip.getItemAt(0)
            // coerceToText is tried first, then the raw text, then the item's uri; each result is
            // trimmed, and an empty string is treated as empty by the caller.
            return (item.coerceToText(this)?.toString()?.trim())
                ?: item.text?.toString()?.trim()
                ?: item.uri?.toString()?.trim()
        }

        /**
         * Accepts only http or https text of at most 8192 characters that contains the OneLink
         * host, and returns null unless a deep link using the app's own scheme can be extracted.
         * Example: a link with an af_dp value in that scheme and erahs=true gives that decoded
         * deep link with isAd 0.
         */
        private fun parseOneLink(raw: String): OneLinkAttributionUrl? {
            // OneLink 粘贴：真正跳转源在 af_dp 等参数中
            val candidate = raw.trim()
            if (
                candidate.isEmpty() ||
                candidate.length > 8192 ||
                candidate.startsWith("file://", ignoreCase = true)
            ) {
                return null
            }
            if (
                !candidate.startsWith("http://", ignoreCase = true) &&
                !candidate.startsWith("https://", ignoreCase = true)
            ) {
                return null
            }
            if (!candidate.contains("onelink.me", ignoreCase = true)) {
                return null
            }
            val parsed = runCatching { Uri.parse(candidate) }.getOrNull()

            // af_dp wins over deep_link_value; each is read with Uri.getQueryParameter first and
            // through HttpClient.queryParam on the raw string when Uri parsing failed or gave
            // nothing. Blank values from Uri are skipped.
            val afDp = parsed?.getQueryParameter("af_dp")?.takeIf { it.isNotBlank() }
                ?: parsed?.getQueryParameter("deep_link_value")?.takeIf { it.isNotBlank() }
                ?: HttpClient.queryParam(candidate, "af_dp")
                ?: HttpClient.queryParam(candidate, "deep_link_value")
            afDp ?: return null

            // The value is URL-decoded again, trimmed, and must then start with the app's own
            // scheme, ignoring case; anything else returns null.
            val decoded = Uri.decode(afDp.trim()).trim()
            if (!decoded.startsWith("exampleapp://", ignoreCase = true)) {
                return null
            }
            // The attribution id comes from aid, falling back to link_id, with the same
            // Uri-then-raw lookup order; a value that is empty after trimming counts as absent and
            // can leave the id null.
            val aid = parsed?.getQueryParameter("aid")?.trim()?.takeIf { it.isNotEmpty() }
                ?: parsed?.getQueryParameter("link_id")?.trim()?.takeIf { it.isNotEmpty() }
                ?: HttpClient.queryParam(candidate, "aid")?.trim()?.takeIf { it.isNotEmpty() }
                ?: HttpClient.queryParam(candidate, "link_id")?.trim()?.takeIf { it.isNotEmpty() }
            // If erahs param is absent, blank or "false": X-IsAd = 1
            val erahs = parsed?.getQueryParameter("erahs")?.trim()
                ?: HttpClient.queryParam(candidate, "erahs")?.trim()
            // Example: erahs=true or erahs=1 gives 0, while erahs missing, blank or FALSE gives 1.
            val isAd = if (erahs.isNullOrBlank() || erahs.equals("false", ignoreCase = true)) 1 else 0
            return OneLinkAttributionUrl(candidate, aid, decoded, isAd)
        }

        /**
         * Composites fgl, passed through ColorValues.withAlpha with sds, over bg, then composites
         * bgl over that result, and returns the ratio of the two luminances each offset by 0.05,
         * larger over smaller, so the result is never below 1. Example: luminances 1.0 and 0.0
         * give 1.05 / 0.05 = 21.
         */
        @JvmStatic
        fun contrastRatio(fgl: Long, bgl: Long, bg: Long, sds: Float): Float {
            val fg = BrushBase.compositeOver(ColorValues.withAlpha(fgl, sds), bg)
            val fgLuminance = BrushBase.luminance(fg) + 0.05f
            val bgLuminance = BrushBase.luminance(BrushBase.compositeOver(bgl, fg)) + 0.05f
            return kotlin.math.max(fgLuminance, bgLuminance) / kotlin.math.min(
                fgLuminance, bgLuminance
            )
        }

        /**
         * Checks the lower bound first, so with min greater than max a low value gets min:
         * clampInt(5, 10, 0) is 10 while clampInt(20, 10, 0) is 0.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * A NaN value fails both comparisons and is returned unchanged.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Builds an EventBinding from one mapping object. event_name, method, event_type,
         * app_version and path are required and throw JSONException when missing; method and
         * event_type must name enum constants after uppercasing, otherwise valueOf throws
         * IllegalArgumentException. path_type defaults to absolute, a missing parameters array
         * gives an empty list, and component_id and activity_name default to empty strings.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventMapping(mapping: JSONObject): EventBinding {
            val eventName = mapping.getString("event_name")
            // Locale.ENGLISH keeps uppercasing stable on devices whose locale changes letters such
            // as dotted and dotless i, which would otherwise break valueOf.
            val method = mapping.getString("method").uppercase(Locale.ENGLISH)
            val methodEnum = BindingMethod.valueOf(method)
            val eventType = mapping.getString("event_type").uppercase(Locale.ENGLISH)
            val appEventName = BindingType.valueOf(eventType)
            val appVersion = mapping.getString("app_version")

            val pathArray = mapping.getJSONArray("path")
            val path = ArrayList<PathComponent>()
            for (i in 0 until pathArray.length()) {
                path.add(PathComponent(pathArray.getJSONObject(i)))
            }

            val pathType = mapping.optString("path_type", "absolute")

            val parameters = mapping.optJSONArray("parameters")
            val prompts = ArrayList<ParameterComponent>()
            if (parameters != null) {
                for (i in 0 until parameters.length()) {
                    prompts.add(ParameterComponent(parameters.getJSONObject(i)))
                }
            }

            val componentId = mapping.optString("component_id")
            val activityName = mapping.optString("activity_name")
            return EventBinding(eventName, methodEnum, appEventName, appVersion, path, prompts, componentId, pathType, activityName)
        }

        /**
         * Composable body that shows content through AndroidViewHost, draws adRenderer's overlay
         * when one is given, installs a back handler calling the AdFunctionRef made from ad, and
         * binds activity through ActivityHooks. It follows a restart-group pattern: dirty bits
         * decide whether the whole body can be skipped, and the scope returned at the end is given
         * a block built from the same arguments.
         */
        @JvmStatic
        fun renderAdScreen(
            activity: Activity,
            ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2,
            content: Function2<*, *, *>,
            adRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2?,
            composer: SlotComposer,
            changed: Int
        ) {
            val composerImpl = composer as SlotComposerImpl
            composerImpl.startRestartGroup(1851234025)
            // Each parameter owns a three-bit field in changed and dirty: activity bits 1-2 (mask
            // 6), ad bits 4-6, content bits 7-9, adRenderer bits 10-12. When the caller left a
            // field at zero, the composer is asked, and the lower value (2, 16, 128, 1024) marks
            // unchanged while the next (4, 32, 256, 2048) marks changed.
            var dirty = if (changed and 6 == 0) {
                (if (composerImpl.changedInstance(activity)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                // The extra bit of the field (0x40 for ad, 0x1000 for adRenderer) selects
                // changedInstance instead of changed for that parameter.
                val adChanged =
                    if (changed and 0x40 == 0) composerImpl.changed(ad) else composerImpl.changedInstance(ad)
                dirty = dirty or if (adChanged) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                val rendererChanged = if (changed and 0x1000 == 0) {
                    composerImpl.changed(adRenderer)
                } else {
                    composerImpl.changedInstance(adRenderer)
                }
                dirty = dirty or if (rendererChanged) 2048 else 1024
            }
            // 0x493 keeps bit 0 plus the unchanged bit of all four fields; equality with 1170 (2 +
            // 16 + 128 + 1024) means no forced run and every parameter unchanged, so a skipping
            // composer jumps to the group end.
            if (dirty and 0x493 == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // With bit 0 of changed set and defaults still valid, the defaults section is
                // skipped; the body below runs either way.
                if (changed and 1 != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                composerImpl.startGroup(1546066198)
                composerImpl.startGroup(1546064924)
                // content counts as changed when its field is still undecided and the composer
                // reports a change, or when the field already reads 256; the factory lambda is
                // rebuilt then, when ad changed, or when the slot is still empty on first
                // composition.
                val contentChanged =
                    (dirty and 0x380 xor 0x180) > 256 && composerImpl.changed(content) || dirty and 0x180 == 256
                val adBits = dirty and 0x70
                val adChanged = !(adBits != 32 && (dirty and 0x40 == 0 || !composerImpl.changedInstance(ad)))
                // The slot keeps the view factory across recompositions, so AndroidViewHost
                // receives the same instance while content and ad stay the same.
                var factory = composerImpl.nextSlot()
                val empty = SlotDefaults.empty
                if (contentChanged || adChanged || factory === empty) {
                    factory = CallbackLambda(11, content, ad)
                    composerImpl.updateSlot(factory)
                }
                val factoryBlock = factory as Function1<*, *>
                composerImpl.endGroup(false)
                AndroidViewHost.render(factoryBlock, null, null, composerImpl, 0, 6)
                composerImpl.startGroup(1546066963)
                if (adRenderer != null) {
                    val overlay = ComposableLambdas.create(
                        composerImpl,
                        1040652088,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k_2(0)
                    )
                    (adRenderer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2)
                        .a(overlay, composerImpl, dirty shr 6 and 0x70 or 6)
                }
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                composerImpl.startGroup(1546068887)
                val adChangedAgain =
                    !(adBits != 32 && (dirty and 0x40 == 0 || !composerImpl.changedInstance(ad)))
                // The dismiss function reference is remembered the same way, recreated only when
                // ad changed or when the slot is still empty.
                var dismiss = composerImpl.nextSlot()
                if (adChangedAgain || dismiss === empty) {
                    dismiss = AdFunctionRef(ad)
                    composerImpl.updateSlot(dismiss)
                }
                val dismissFunction = dismiss as KFunction<*>
                composerImpl.endGroup(false)
                BackHandling.handle(false, dismissFunction as Function0<*>, composerImpl, 0)
                // Only activity's bits (mask 0xe) are forwarded to ActivityHooks.bind.
                ActivityHooks.bind(activity, composerImpl, dirty and 0xe)
            }
            // When a scope is returned, it gets a c_2 built from the same five arguments, passing
            // the caller's original changed value rather than dirty.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.c_2(
                    activity, ad, content, adRenderer, changed
                ))
            }
        }

        /**
         * Returns a painter for a drawable resource: an .xml file is parsed as a vector and cached
         * by theme and id, anything else is decoded as a BitmapDrawable and remembered in the
         * composition. The TypedValue used to resolve resId is remembered at this call site and
         * reused on every recomposition.
         */
        @JvmStatic
        fun loadVectorResource(composer: SlotComposer, resId: Int): PainterBase {
            val composerImpl = composer as SlotComposerImpl
            composerImpl.startGroup(473971343)
            val localContext = AndroidCompositionLocals_androidKt.b
            val ctx = composerImpl.consume(localContext) as Context
            composerImpl.consume(AndroidCompositionLocals_androidKt.a)
            val resources = (composerImpl.consume(localContext) as Context).resources
            composerImpl.startGroup(-492369756)
            var remembered = composerImpl.nextSlot()
            val empty = SlotDefaults.empty
            if (remembered === empty) {
                remembered = TypedValue()
                composerImpl.updateSlot(remembered)
            }
            composerImpl.endGroup(false)
            val value = remembered as TypedValue
            // resolveRefs true follows references, so value.string holds the final file path whose
            // extension picks the branch below.
            resources.getValue(resId, value, true)
            val file = value.string
            val painter: PainterBase
            if (file != null && file.endsWith(".xml")) {
                composerImpl.startGroup(-738265327)
                val theme = ctx.theme
                val changingConfigurations = value.changingConfigurations
                composerImpl.startGroup(21855625)
                val cache = composerImpl.consume(AndroidCompositionLocals_androidKt.c) as VectorCache
                val cacheKey = VectorKey(theme, resId)
                // The cache holds weak references; when the entry was collected or never built,
                // the XML is parsed again and stored under the same key.
                val reference = cache.entries[cacheKey] as WeakReference<*>?
                var entry = reference?.get() as VectorEntry?
                if (entry == null) {
                    val parser: XmlPullParser = resources.getXml(resId)
                    var type: Int
                    // Skips to the first start tag (2); reaching end of document (1) first means
                    // the file has no root element and throws.
                    do {
                        type = parser.next()
                    } while (type != 2 && type != 1)
                    if (type != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a vector root is supported; any other XML drawable root throws
                    // IllegalArgumentException.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val frame = Xml.asAttributeSet(parser)
                    val changeRecord = AttrParser(parser)
                    val typeArr = TypedArrays.obtain(resources, theme, frame, StyleableAttrs.VECTOR)
                    changeRecord.updateConfig(typeArr.changingConfigurations)
                    val autoMirrored =
                        if (!TypedArrays.hasAttribute(parser, "autoMirrored")) false else typeArr.getBoolean(5, false)
                    changeRecord.updateConfig(typeArr.changingConfigurations)
                    val baseWidth = changeRecord.namedFloat(typeArr, "viewportWidth", 7, 0.0f)
                    val baseHeight = changeRecord.namedFloat(typeArr, "viewportHeight", 8, 0.0f)
                    // Viewport sizes must be positive; a missing attribute defaults to 0 and
                    // therefore throws.
                    if (baseWidth <= 0.0f) {
                        throw XmlPullParserException(typeArr.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                    }
                    if (baseHeight <= 0.0f) {
                        throw XmlPullParserException(typeArr.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                    }
                    val accessW = typeArr.getDimension(3, 0.0f)
                    changeRecord.updateConfig(typeArr.changingConfigurations)
                    val accessH = typeArr.getDimension(2, 0.0f)
                    changeRecord.updateConfig(typeArr.changingConfigurations)
                    // A tint still held as an unresolved attribute reference (type 2), or no tint
                    // at all, gives UNSPECIFIED; otherwise the color state list's default color is
                    // used, or UNSPECIFIED if the list is null.
                    val tint = if (typeArr.hasValue(1)) {
                        val tv = TypedValue()
                        typeArr.getValue(1, tv)
                        if (tv.type == 2) {
                            ColorValues.UNSPECIFIED
                        } else {
                            val cs = TypedArrays.tintList(typeArr, parser, theme)
                            changeRecord.updateConfig(typeArr.changingConfigurations)
                            if (cs != null) BrushBase.fromArgb(cs.defaultColor) else ColorValues.UNSPECIFIED
                        }
                    } else {
                        ColorValues.UNSPECIFIED
                    }
                    val mode = typeArr.getInt(6, -1)
                    changeRecord.updateConfig(typeArr.changingConfigurations)
                    // Maps the raw tint-mode integer to the value passed as cap; a missing
                    // attribute (-1) and any unlisted value both become 5.
                    val cap = when (mode) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // Dimensions come back in pixels and are divided by density to get
                    // density-independent units: 96 px at density 2.0 gives 48.
                    val w = accessW / resources.displayMetrics.density
                    val h = accessH / resources.displayMetrics.density
                    typeArr.recycle()
                    val g = VectorBuilder("", w, h, baseWidth, baseHeight, tint, cap, autoMirrored)
                    var stackDepth = 0
                    // Walks the XML until end of document or an end tag at depth below 1; each
                    // start tag pushes or adds a node, and each group end tag pops.
                    while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                        val item = changeRecord.xmlParser
                        val ev = item.eventType
                        val stack = g.nodes
                        if (ev != 2) {
                            // A group end pops stackDepth + 1 entries: the group plus any
                            // clip-path entries pushed since the counter was last reset, each
                            // wrapped as a VectorGroup and added to the children of the entry
                            // below it. Example: group, then clip-path, then the group's end tag
                            // pops two entries.
                            if (ev == 3 && "group" == item.name) {
                                stackDepth++
                                for (idx in 0 until stackDepth) {
                                    g.ensureNotConsumed()
                                    val grp = stack.removeAt(stack.size - 1) as GroupParams
                                    val parent = stack[stack.size - 1] as GroupParams
                                    parent.children.add(
                                        VectorGroup(
                                            grp.name,
                                            grp.rotate,
                                            grp.pivotX,
                                            grp.pivotY,
                                            grp.scaleX,
                                            grp.scaleY,
                                            grp.translationX,
                                            grp.translationY,
                                            grp.clipPathData,
                                            grp.children,
                                        )
                                    )
                                }
                                stackDepth = 0
                            }
                        } else {
                            when (item.name) {
                                "group" -> {
                                    // A group pushes a GroupParams holding its transform; scale
                                    // defaults to 1, all other values to 0, and a missing name
                                    // becomes empty. Paths and clip-paths that follow are added
                                    // under it until its end tag.
                                    val theme2 = TypedArrays.obtain(resources, theme, frame, StyleableAttrs.GROUP)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val rotation = changeRecord.namedFloat(theme2, "rotation", 5, 0.0f)
                                    val pivotX = theme2.getFloat(1, 0.0f)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val pivotY = theme2.getFloat(2, 0.0f)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val scaleX = changeRecord.namedFloat(theme2, "scaleX", 3, 1.0f)
                                    val scaleY = changeRecord.namedFloat(theme2, "scaleY", 4, 1.0f)
                                    val translateX = changeRecord.namedFloat(theme2, "translateX", 6, 0.0f)
                                    val translateY = changeRecord.namedFloat(theme2, "translateY", 7, 0.0f)
                                    val name = theme2.getString(0)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    theme2.recycle()
                                    g.ensureNotConsumed()
                                    stack.add(
                                        GroupParams(
                                            name ?: "",
                                            rotation,
                                            pivotX,
                                            pivotY,
                                            scaleX,
                                            scaleY,
                                            translateX,
                                            translateY,
                                            PathNodes.EMPTY,
                                            512
                                        )
                                    )
                                }
                                "path" -> {
                                    val theme2 = TypedArrays.obtain(resources, theme, frame, StyleableAttrs.PATH)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    // A path without pathData in the XML throws; the string at
                                    // index 0 becomes the VectorPath's first argument and the
                                    // string at index 2 is parsed into nodes.
                                    if (!TypedArrays.hasAttribute(
                                            item,
                                            "pathData"
                                        )
                                    ) {
                                        throw IllegalArgumentException("No path data available")
                                    }
                                    val pathData = theme2.getString(0)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val pathString = theme2.getString(2)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val parsed = PathNodes.parse(pathString)
                                    val fillColor = TypedArrays.namedComplexColor(theme2, item, theme, "fillColor", 1)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val fillAlpha = changeRecord.namedFloat(theme2, "fillAlpha", 12, 1.0f)
                                    val strokeCap = if (!TypedArrays.hasAttribute(
                                            item,
                                            "strokeLineCap"
                                        )
                                    ) -1 else theme2.getInt(8, -1)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    // strokeLineCap values 1 and 2 pass through and anything else,
                                    // including absent, becomes 0; strokeLineJoin below keeps 0
                                    // and 1 and maps everything else to 2.
                                    val lineCap = when (strokeCap) {
                                        1 -> 1
                                        2 -> 2
                                        else -> 0
                                    }
                                    val strokeJoin = if (!TypedArrays.hasAttribute(
                                            item,
                                            "strokeLineJoin"
                                        )
                                    ) -1 else theme2.getInt(9, -1)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val lineJoin = when (strokeJoin) {
                                        0 -> 0
                                        1 -> 1
                                        else -> 2
                                    }
                                    val miterLimit =
                                        changeRecord.namedFloat(theme2, "strokeMiterLimit", 10, 1.0f)
                                    val stroke = TypedArrays.namedComplexColor(theme2, item, theme, "strokeColor", 3)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val strokeAlpha =
                                        changeRecord.namedFloat(theme2, "strokeAlpha", 11, 1.0f)
                                    val strokeW = changeRecord.namedFloat(theme2, "strokeWidth", 4, 1.0f)
                                    val trimEnd = changeRecord.namedFloat(theme2, "trimPathEnd", 6, 1.0f)
                                    val trimOffset = changeRecord.namedFloat(theme2, "trimPathOffset", 7, 0.0f)
                                    val trimStart = changeRecord.namedFloat(theme2, "trimPathStart", 5, 0.0f)
                                    val fillType = if (!TypedArrays.hasAttribute(
                                            item,
                                            "fillType"
                                        )
                                    ) 0 else theme2.getInt(13, 0)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    theme2.recycle()
                                    // A fill brush exists only for a shader or a non-zero color,
                                    // so color 0, fully transparent, gives no brush, and a shader
                                    // wins over a color. The stroke brush is built the same way.
                                    val fillShader = fillColor.shader as Shader?
                                    val fParam: BrushBase? =
                                        if (fillShader != null || fillColor.color != 0) {
                                            if (fillShader != null) ShaderFill(
                                                fillShader
                                            ) else SolidFill(
                                                BrushBase.fromArgb(fillColor.color)
                                            )
                                        } else null
                                    val strokeShader = stroke.shader as Shader?
                                    val sParam: BrushBase? =
                                        if (strokeShader != null || stroke.color != 0) {
                                            if (strokeShader != null) ShaderFill(
                                                strokeShader
                                            ) else SolidFill(
                                                BrushBase.fromArgb(stroke.color)
                                            )
                                        } else null
                                    // fillType 0 maps to 0 and any other value, including values
                                    // beyond 1, to 1.
                                    val coords = if (fillType == 0) 0 else 1
                                    g.ensureNotConsumed()
                                    // The path goes into the children of the top stack entry,
                                    // which is the innermost open group or clip-path.
                                    val childList =
                                        (stack[stack.size - 1] as GroupParams).children
                                    childList.add(
                                        VectorPath(
                                            pathData ?: "",
                                            parsed,
                                            coords,
                                            fParam,
                                            fillAlpha,
                                            sParam,
                                            strokeAlpha,
                                            strokeW,
                                            lineCap,
                                            lineJoin,
                                            miterLimit,
                                            trimStart,
                                            trimEnd,
                                            trimOffset,
                                        )
                                    )
                                }
                                "clip-path" -> {
                                    // A clip-path pushes an identity-transform GroupParams
                                    // carrying the parsed clip nodes, and stackDepth counts it so
                                    // the enclosing group's end tag pops it too.
                                    val theme2 = TypedArrays.obtain(resources, theme, frame, StyleableAttrs.CLIP_PATH)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val clipName = theme2.getString(0)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val clipString = theme2.getString(1)
                                    changeRecord.updateConfig(theme2.changingConfigurations)
                                    val clipPaths = PathNodes.parse(clipString)
                                    theme2.recycle()
                                    g.ensureNotConsumed()
                                    stack.add(
                                        GroupParams(
                                            clipName ?: "",
                                            0.0f,
                                            0.0f,
                                            0.0f,
                                            1.0f,
                                            1.0f,
                                            0.0f,
                                            0.0f,
                                            clipPaths,
                                            512,
                                        )
                                    )
                                    stackDepth++
                                }
                            }
                        }
                        parser.next()
                    }
                    // The built vector is stored with the resource's changingConfigurations under
                    // a weak reference, so it can be collected once nothing else holds it.
                    entry = VectorEntry(g.build(), changingConfigurations)
                    cache.entries.put(cacheKey, WeakReference(entry))
                }
                composerImpl.endGroup(false)
                painter = VectorPainters.painterFor(entry.imageVector, composerImpl)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(-738265172)
                val theme = ctx.theme
                composerImpl.startGroup(1618982084)
                // The bitmap is reloaded when file, resId or theme changed or the slot is empty;
                // otherwise the remembered BitmapImage is reused.
                val changed = composerImpl.changed(file) or composerImpl.changed(resId) or composerImpl.changed(theme)
                var image = composerImpl.nextSlot()
                if (changed || image === empty) {
                    try {
                        // A drawable that is not a BitmapDrawable fails the cast and surfaces as
                        // ResourceLoadException naming the file.
                        val drawable = resources.getDrawable(resId, null)
                        val bmp = (drawable as BitmapDrawable).bitmap
                        image = BitmapImage(bmp)
                    } catch (e: Exception) {
                        throw ResourceLoadException("Error attempting to load resource: $file", e)
                    }
                    composerImpl.updateSlot(image)
                }
                composerImpl.endGroup(false)
                val bitmapImage = image as BitmapImage
                // The painter covers the whole bitmap: offset zero and a size packed from its
                // width and height.
                painter = ImagePainter(
                    bitmapImage,
                    Offsets.ZERO,
                    AppLog.packSize(bitmapImage.bitmap.width, bitmapImage.bitmap.height)
                )
                composerImpl.endGroup(false)
            }
            // Closes the group opened at the start; each branch above closes its own inner groups,
            // so the counts stay balanced.
            composerImpl.endGroup(false)
            return painter
        }
    }

    /**
     * Subclasses implement these five operations over FutureCore, WaiterNode and ListenerNode; the
     * three Boolean-returning ones take the future plus an expected node or value and a second one
     * to compare or store.
     */
    abstract fun onUncaughtError(waiter: WaiterNode, thread: Thread)

    abstract fun onEntryUpdated(waiter: WaiterNode, next: WaiterNode)

    abstract fun compareNodes(future: FutureCore, expect: ListenerNode, other: ListenerNode): Boolean

    abstract fun areEqualValues(future: FutureCore, aValue: Any?, bValue: Any?): Boolean

    abstract fun compareEntries(future: FutureCore, expect: WaiterNode, update: WaiterNode): Boolean
}
