/*
 * Stand-in for the app's own backend, which can't be had here: the API host behind
 * app.api.ApiService (https://api.example/) with its encrypted gateway, and the stats host behind
 * report.CollectApi (https://stats.example/). A small HTTP server on the loopback interface (the
 * JDK's com.sun.net.httpserver) that serves both from one port, with a small catalogue read from
 * server/catalogue.json (src/main/resources). start() points the app at it through the system
 * properties API_URL_PROPERTY and STATS_URL_PROPERTY, read where the base URLs are built.
 *
 * What it mirrors of the app's protocol:
 * - POST /api/app/params (X-Skip-Gateway): X-Secret-Key = crypto.CryptoUtil.encryptKey(dynamic key,
 *   fixed key) and ?key = md5hex(X-Secret-Key); answers the init config with the gateway path.
 * - POST /<gateway path>: the body is CryptoUtil.encrypt(json, dynamic key) (AES/CBC/PKCS5, IV in
 *   front, Base64); the dynamic key is unwrapped from X-Secret-Key with the fixed key. The JSON
 *   {action, headers, params, payload, method} is dispatched on action.
 * - POST /api/feedback/upload: a plain multipart image upload; the file is then served under
 *   /uploads/. Covers (/covers/) are one plain placeholder picture; no media files are served.
 * - POST /api/collect/report: a signed conversion report (md5 sign checked).
 * Answers use the envelope {code, message, data}: 200 success, 100003 token expired or missing.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiServerStandIn private constructor(private val http: HttpServer, private val catalogue: JsonObject) {

    /** The base URL of both hosts, e.g. "http://localhost:40123/". */
    val baseUrl: String = "http://localhost:${http.address.port}/"

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val gatewayPattern = "/gw/v1/dispatch"

    private class User(val uid: String, val deviceId: String) {
        var token: String = ""
        var refreshToken: String = ""
        var coins: Int = 0
        var vipExpiresAt: Long = 0L
        var language: String = ""
        val myList = LinkedHashSet<Int>()
        val history = LinkedHashMap<Int, Int>()      // vid -> last episode sort
        val praised = HashSet<String>()               // "vid:sort"
        val unlocked = HashSet<Int>()                 // episode ids
        val orders = ArrayList<Map<String, Any?>>()
        val feedback = ArrayList<Map<String, Any?>>()
        val events = ArrayList<String>()
    }

    private val usersByDevice = ConcurrentHashMap<String, User>()
    private val usersByToken = ConcurrentHashMap<String, User>()
    private val usersByRefresh = ConcurrentHashMap<String, User>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val praiseCounts = ConcurrentHashMap<String, Int>()
    private val nextId = AtomicInteger(1000)

    /** Every stats report accepted, in arrival order (JSON objects). */
    val reports: MutableList<JsonObject> = java.util.Collections.synchronizedList(ArrayList())

    /** Every action the gateway or a plain call dispatched, in arrival order. */
    val actions: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private val dramas: List<JsonObject> = catalogue.getAsJsonArray("dramas").map { it.asJsonObject }

    /** Every cover is one plain placeholder picture (3:4, one colour). */
    private val coverPng: ByteArray by lazy {
        val image = java.awt.image.BufferedImage(90, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 90) for (y in 0 until 120) image.setRGB(x, y, 0x3A2F5B)
        ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    fun stop() {
        http.stop(0)
    }

    // ---------------------------------------------------------------- transport

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes()
            when {
                path == "/api/collect/report" -> stats(exchange, String(body, Charsets.UTF_8))
                path == "/api/app/params" -> sendJson(exchange, 200, params(exchange, query))
                path == gatewayPattern -> gateway(exchange, String(body, Charsets.UTF_8))
                path == "/api/feedback/upload" -> sendJson(exchange, 200, upload(exchange, body))
                path.startsWith("/covers/") -> sendBytes(exchange, 200, "image/png", coverPng)
                path.startsWith("/uploads/") -> {
                    val bytes = uploads[path.removePrefix("/uploads/")]
                    if (bytes == null) sendBytes(exchange, 404, "text/plain", "not found".toByteArray())
                    else sendBytes(exchange, 200, "image/jpeg", bytes)
                }
                else -> {
                    // A call that skipped the gateway: its own path is the action.
                    val args = LinkedHashMap<String, Any?>(query)
                    args.putAll(jsonMap(String(body, Charsets.UTF_8)))
                    sendJson(exchange, 200, dispatch(path, args, exchange.requestHeaders.getFirst("Authorization")))
                }
            }
        } catch (e: Exception) {
            sendJson(exchange, 500, envelope(500, e.toString(), null))
        } finally {
            exchange.close()
        }
    }

    private fun sendJson(exchange: HttpExchange, status: Int, payload: Any?) =
        sendBytes(exchange, status, "application/json; charset=utf-8", gson.toJson(payload).toByteArray(Charsets.UTF_8))

    private fun sendBytes(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, Any?> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun jsonMap(text: String): Map<String, Any?> {
        if (text.isBlank()) return emptyMap()
        return runCatching {
            gson.fromJson<Map<String, Any?>>(text, object : TypeToken<Map<String, Any?>>() {}.type)
        }.getOrNull() ?: emptyMap()
    }

    private fun envelope(code: Int, message: String, data: Any?): Map<String, Any?> =
        linkedMapOf("code" to code, "message" to message, "data" to data)

    private fun ok(data: Any?) = envelope(200, "success", data)

    // ---------------------------------------------------------------- crypto (mirrors crypto.CryptoUtil)

    private fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun decrypt(base64: String, keyBytes: ByteArray): String {
        val all = Base64.getDecoder().decode(base64.trim())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(all.copyOfRange(0, 16)))
        return String(cipher.doFinal(all, 16, all.size - 16), Charsets.UTF_8)
    }

    /** The 16-character dynamic key wrapped in X-Secret-Key, or null when it doesn't unwrap. */
    private fun unwrapSecretKey(secretKey: String?): String? {
        if (secretKey.isNullOrBlank()) return null
        for (fixed in FIXED_KEYS) {
            val key = MessageDigest.getInstance("MD5").digest(fixed.toByteArray(Charsets.UTF_8))
            val plain = runCatching { decrypt(secretKey, key) }.getOrNull() ?: continue
            if (plain.length == 16 && plain.all { it.isLetterOrDigit() }) return plain
        }
        return null
    }

    // ---------------------------------------------------------------- params, gateway, upload, stats

    private fun params(exchange: HttpExchange, query: Map<String, Any?>): Map<String, Any?> {
        val secretKey = exchange.requestHeaders.getFirst("X-Secret-Key")
        if (secretKey.isNullOrBlank() || md5Hex(secretKey.trim()) != query["key"]) {
            return envelope(100001, "key check failed", null)
        }
        if (unwrapSecretKey(secretKey) == null) return envelope(100002, "secret key can't be read", null)
        actions += "/api/app/params"
        return ok(
            linkedMapOf(
                "gateway_pattern" to gatewayPattern,
                "lang" to catalogue.get("languages"),
                "ad_scenes" to catalogue.get("ad_scenes"),
                "is_check" to 1,
                "check_mode" to 0,
                "hide_pay_method" to 0,
                "package_hidden" to 0,
                "user_agreement" to baseUrl + "terms",
                "privacy_policy" to baseUrl + "privacy"
            )
        )
    }

    private fun gateway(exchange: HttpExchange, body: String) {
        val key = unwrapSecretKey(exchange.requestHeaders.getFirst("X-Secret-Key"))
        if (key == null) {
            sendJson(exchange, 200, envelope(100002, "secret key can't be read", null))
            return
        }
        val packed = runCatching { JsonParser.parseString(decrypt(body, key.toByteArray(Charsets.UTF_8))).asJsonObject }
            .getOrNull()
        if (packed == null) {
            sendJson(exchange, 200, envelope(100002, "body can't be decrypted", null))
            return
        }
        val action = packed.get("action")?.asString.orEmpty()
        val args = LinkedHashMap<String, Any?>()
        args.putAll(jsonMap(packed.get("params")?.toString().orEmpty()))
        args.putAll(jsonMap(packed.get("payload")?.toString().orEmpty()))
        val auth = packed.getAsJsonObject("headers")?.get("Authorization")?.asString
        sendJson(exchange, 200, dispatch(action, args, auth))
    }

    private fun upload(exchange: HttpExchange, body: ByteArray): Map<String, Any?> {
        val user = userFor(exchange.requestHeaders.getFirst("Authorization")) ?: return expired()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return envelope(400, "multipart body expected", null)
        val text = String(body, Charsets.ISO_8859_1)
        val partStart = text.indexOf("\r\n\r\n")
        val partEnd = text.indexOf("\r\n--$boundary", partStart)
        if (partStart < 0 || partEnd < 0) return envelope(400, "no image part", null)
        val bytes = body.copyOfRange(partStart + 4, partEnd)
        val name = "${user.uid}_${nextId.incrementAndGet()}.jpg"
        uploads[name] = bytes
        return ok(linkedMapOf("url" to baseUrl + "uploads/" + name))
    }

    private fun stats(exchange: HttpExchange, body: String) {
        val report = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        if (report == null) {
            sendJson(exchange, 400, envelope(400, "bad json", null))
            return
        }
        fun field(name: String) = report.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val expected = md5Hex(
            "appid=${field("app_id")}&device_id=${field("device_id")}&uid=${field("uid")}" +
                "&appsFlyer_id=${field("appsFlyer_id")}&event_name=${field("event_name")}&time=${field("time")}"
        )
        if (expected != field("sign")) {
            sendJson(exchange, 400, envelope(400, "bad sign", null))
            return
        }
        reports += report
        sendJson(exchange, 200, ok(null))
    }

    // ---------------------------------------------------------------- session

    private fun expired() = envelope(100003, "token expired", null)

    private fun userFor(authorization: String?): User? {
        val token = authorization?.removePrefix("Bearer ")?.trim().orEmpty()
        return if (token.isEmpty()) null else usersByToken[token]
    }

    private fun issueTokens(user: User) {
        usersByToken.remove(user.token)
        usersByRefresh.remove(user.refreshToken)
        user.token = "tk_" + UUID.randomUUID().toString().replace("-", "")
        user.refreshToken = "rt_" + UUID.randomUUID().toString().replace("-", "")
        usersByToken[user.token] = user
        usersByRefresh[user.refreshToken] = user
    }

    /** Drops the user's access token, as its expiry would; the refresh token stays valid. */
    fun expireToken(deviceId: String) {
        usersByDevice[deviceId]?.let { usersByToken.remove(it.token) }
    }

    /** The coins of the user logged in from [deviceId], or null. */
    fun coinsOf(deviceId: String): Int? = usersByDevice[deviceId]?.coins

    /** The tracking events (api/event/track) the user of [deviceId] sent, in order. */
    fun trackedEventsOf(deviceId: String): List<String> = usersByDevice[deviceId]?.events?.toList().orEmpty()

    /** The feedback the user of [deviceId] submitted, in order. */
    fun feedbackOf(deviceId: String): List<Map<String, Any?>> = usersByDevice[deviceId]?.feedback?.toList().orEmpty()

    private fun userInfo(user: User): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000L
        val vip = user.vipExpiresAt > now
        return linkedMapOf(
            "uid" to user.uid, "type" to 0, "device_id" to user.deviceId, "nickname" to "Guest ${user.uid}",
            "balance" to user.coins, "balance_give" to 0, "is_vip" to if (vip) 1 else 0,
            "vip_expires_time" to user.vipExpiresAt, "is_vip_expired" to (user.vipExpiresAt in 1 until now),
            "vip_status" to if (vip) 1 else 0, "recharge_num" to user.orders.count { it["status"] == 1 }
        )
    }

    // ---------------------------------------------------------------- catalogue helpers

    private fun drama(vid: Int): JsonObject? = dramas.firstOrNull { it.get("vid").asInt == vid }

    private fun episodeCount(d: JsonObject) = d.get("episodes").asInt

    private fun episodeId(vid: Int, sort: Int) = vid * 1000 + sort

    private fun labels(d: JsonObject): List<Map<String, Any?>> =
        d.getAsJsonArray("labels").map { linkedMapOf("name" to it.asString, "english_name" to it.asString) }

    private fun cateName(id: Int): String = catalogue.getAsJsonArray("categories").map { it.asJsonObject }
        .firstOrNull { it.get("id").asInt == id }?.get("name")?.asString.orEmpty()

    private fun cover(vid: Int) = "${baseUrl}covers/$vid.jpg"

    private fun libraryVideo(d: JsonObject, user: User?, episode: Int? = null): Map<String, Any?> {
        val vid = d.get("vid").asInt
        val sort = episode ?: user?.history?.get(vid) ?: 1
        return linkedMapOf(
            "vid" to vid, "id" to vid, "eid" to episodeId(vid, sort), "episode_num" to sort,
            "video_name" to d.get("name").asString, "pic_url" to cover(vid), "episode_count" to episodeCount(d),
            "cate_id" to d.get("cate_id").asInt, "cate_name" to cateName(d.get("cate_id").asInt),
            "update_status" to "completed", "labels" to labels(d), "label" to labels(d).firstOrNull(),
            "is_follow" to if (user?.myList?.contains(vid) == true) 1 else 0, "created_at" to 0,
            "play_num" to d.get("plays").asInt.toString(), "intro" to d.get("intro").asString,
            // names the discover parser also reads
            "cover_snapshot_path" to cover(vid), "hot_value" to d.get("plays").asInt,
            "episode_total" to episodeCount(d), "filepath" to "${baseUrl}media/$vid/$sort.mp4"
        )
    }

    private fun episode(d: JsonObject, sort: Int, user: User?): Map<String, Any?> {
        val vid = d.get("vid").asInt
        val id = episodeId(vid, sort)
        val locked = sort > d.get("free").asInt && !(user?.unlocked?.contains(id) ?: false) && !isVip(user)
        val media = "${baseUrl}media/$vid/$sort.mp4"
        return linkedMapOf(
            "id" to id, "vid" to vid, "sort" to sort, "name" to "EP.$sort", "title" to d.get("name").asString,
            "duration" to 90, "height" to 1280, "coin_count" to d.get("coin_cost").asInt, "is_need_pay" to locked,
            "filepath" to if (locked) "" else media, "auto_filepath" to if (locked) "" else media,
            "pre_filepath" to media, "pre_auto_filepath" to media, "subtitle_url" to "", "pre_subtitle_url" to "",
            "snapshot_url" to cover(vid), "cover_url" to cover(vid), "description" to d.get("intro").asString,
            "praiseNum" to (praiseCounts["$vid:$sort"] ?: 0), "ifPraise" to (user?.praised?.contains("$vid:$sort") ?: false)
        )
    }

    private fun feedItem(d: JsonObject, user: User): Map<String, Any?> {
        val vid = d.get("vid").asInt
        val ep = episode(d, user.history[vid] ?: 1, user)
        return linkedMapOf(
            "id" to vid, "display_name" to d.get("name").asString, "cover_snapshot_path" to cover(vid),
            "hot_value" to d.get("plays").asInt.toString(), "intro" to d.get("intro").asString,
            "episode_total" to episodeCount(d),
            "episode" to linkedMapOf(
                "id" to ep["id"], "vid" to vid, "name" to ep["name"], "sort" to ep["sort"], "filepath" to ep["filepath"],
                "snapshot_url" to ep["snapshot_url"], "subtitle_url" to ep["subtitle_url"]
            ),
            "if_follow" to if (user.myList.contains(vid)) 1 else 0,
            "praise_num" to praiseCounts.filterKeys { it.startsWith("$vid:") }.values.sum(),
            "if_praise" to if (user.praised.any { it.startsWith("$vid:") }) 1 else 0,
            "labels" to labels(d), "play_num" to d.get("plays").asInt.toString()
        )
    }

    private fun isVip(user: User?) = user != null && user.vipExpiresAt > System.currentTimeMillis() / 1000L

    private fun episodeCollection(d: JsonObject, user: User?): Map<String, Any?> {
        val vid = d.get("vid").asInt
        val last = user?.history?.get(vid) ?: 1
        return linkedMapOf(
            "followNum" to usersByDevice.values.count { it.myList.contains(vid) },
            "ifFollow" to (user?.myList?.contains(vid) ?: false),
            "ifPraise" to (user?.praised?.any { it.startsWith("$vid:") } ?: false),
            "lastFragmentId" to episodeId(vid, last),
            "list" to (1..episodeCount(d)).map { episode(d, it, user) },
            "praiseNum" to praiseCounts.filterKeys { it.startsWith("$vid:") }.values.sum(),
            "start_pay_num" to d.get("free").asInt + 1,
            "video_info" to linkedMapOf(
                "category_id" to d.get("cate_id").asInt, "cover_path" to cover(vid), "english_name" to d.get("name").asString,
                "episode_total" to episodeCount(d), "pay_num" to d.get("free").asInt + 1, "intro" to d.get("intro").asString,
                "labels" to labels(d), "plays_num" to d.get("plays").asInt, "lang_code" to d.get("lang_code").asString
            )
        )
    }

    private fun <T> pageOf(items: List<T>, page: Int, size: Int): List<T> {
        val from = ((page.coerceAtLeast(1) - 1) * size).coerceAtMost(items.size)
        return items.subList(from, (from + size).coerceAtMost(items.size))
    }

    private fun Any?.asInt(default: Int = 0): Int = when (this) {
        is Number -> toInt()
        is String -> toDoubleOrNull()?.toInt() ?: default
        else -> default
    }

    private fun Any?.asIntList(): List<Int> = (this as? List<*>)?.map { it.asInt() } ?: emptyList()

    private fun templates(): List<Map<String, Any?>> = catalogue.getAsJsonArray("templates").map { t ->
        val tpl = t.asJsonObject
        linkedMapOf(
            "tpl_id" to tpl.get("tpl_id").asInt, "type" to tpl.get("type").asInt, "style" to tpl.get("style").asInt,
            "sort" to tpl.get("sort").asInt, "payment_coin_give" to 0, "is_promotion" to tpl.get("is_promotion").asInt,
            "goods_list" to tpl.getAsJsonArray("goods").map { g ->
                val goods = g.asJsonObject.deepCopy()
                val price = goods.get("price").asInt
                fun default(name: String, value: Any) {
                    if (goods.has(name)) return
                    if (value is Number) goods.addProperty(name, value) else goods.addProperty(name, value.toString())
                }
                default("currency", "USD")
                default("currency_symbol", "$")
                default("local_price", "%.2f".format(price / 100.0))
                default("marker_text", "")
                default("prompt_text", "")
                default("is_highlight", 0)
                default("sort", 0)
                default("price_give", 0)
                goods
            }
        )
    }

    private fun goods(goodsId: Int): JsonObject? = templates().flatMap { (it["goods_list"] as List<*>) }
        .map { it as JsonObject }
        .firstOrNull { it.get("goods_id").asInt == goodsId }

    private fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    // ---------------------------------------------------------------- actions

    @Synchronized
    private fun dispatch(action: String, args: Map<String, Any?>, authorization: String?): Map<String, Any?> {
        actions += action
        when (action) {
            "/api/auth/login" -> {
                val deviceId = args["deviceId"]?.toString().orEmpty()
                if (deviceId.isBlank()) return envelope(400, "deviceId required", null)
                var isNew = false
                val user = usersByDevice.getOrPut(deviceId) {
                    isNew = true
                    User((100000 + usersByDevice.size + 1).toString(), deviceId).also {
                        it.coins = catalogue.get("new_user_coins").asInt
                    }
                }
                issueTokens(user)
                return ok(
                    linkedMapOf(
                        "uid" to user.uid, "token" to user.token, "refresh_token" to user.refreshToken,
                        "expires_in" to 7200, "is_reg" to isNew
                    )
                )
            }
            "/api/auth/refresh" -> {
                val user = usersByRefresh[args["refreshToken"]?.toString().orEmpty()]
                    ?: return envelope(100004, "refresh token invalid", null)
                issueTokens(user)
                return ok(
                    linkedMapOf(
                        "token" to user.token, "refreshToken" to user.refreshToken,
                        "expireAt" to System.currentTimeMillis() / 1000L + 7200
                    )
                )
            }
        }
        val user = userFor(authorization) ?: return expired()
        return when (action) {
            "/api/user/info", "/api/user/refresh" -> ok(userInfo(user))
            "/api/event/track" -> {
                user.events += args["event"]?.toString().orEmpty()
                ok(null)
            }
            "/api/goods/offer" -> ok(
                linkedMapOf("list" to templates().flatMap { (it["goods_list"] as List<*>) }
                    .map { (it as JsonObject).get("product_id").asString })
            )
            "/api/device/info", "/api/device/register", "/api/app/fetch", "/api/ad/scene" -> ok(null)
            "/api/user/language" -> {
                user.language = args["lang_code"]?.toString().orEmpty()
                ok(null)
            }
            "/api/feedback/types" -> ok(linkedMapOf("list" to catalogue.get("feedback_types")))
            "/api/feedback/submit" -> {
                val content = args["content"]?.toString().orEmpty()
                if (content.isBlank()) return envelope(400, "content required", null)
                user.feedback += linkedMapOf(
                    "type_id" to args["type_id"].asInt(), "content" to content,
                    "contact" to args["contact"], "images" to args["images"]
                )
                ok(null)
            }
            "/api/classify/tabs" -> ok(catalogue.getAsJsonArray("tabs").map { t ->
                val tab = t.asJsonObject
                linkedMapOf(
                    "id" to tab.get("id").asInt, "display_name" to tab.get("name").asString,
                    "tab_name" to tab.get("name").asString, "top_name" to tab.get("name").asString,
                    "rgb" to tab.get("rgb").asString, "recommend_ids" to tab.get("id").asString,
                    "module_banner_ids" to tab.get("id").asString
                )
            })
            "/api/classify/module", "/api/classify/payload" -> {
                val cateIds = tabCategories(args["id"].asInt())
                ok(cateIds.map { cate ->
                    linkedMapOf(
                        "id" to cate, "title" to cateName(cate), "style" to 1,
                        "list" to dramas.filter { it.get("cate_id").asInt == cate }.map { libraryVideo(it, user) }
                    )
                })
            }
            "/api/classify/category" -> {
                val cateIds = tabCategories(args["channel_id"].asInt())
                val all = dramas.filter { it.get("cate_id").asInt in cateIds }.map { libraryVideo(it, user) }
                val size = args["page_size"].asInt(12).coerceAtLeast(1)
                val page = args["page"].asInt(1)
                ok(
                    linkedMapOf(
                        "current_page" to page, "last_page" to (all.size + size - 1) / size, "per_page" to size,
                        "total" to all.size, "data" to linkedMapOf("list" to pageOf(all, page, size))
                    )
                )
            }
            "/api/classify/banner" -> ok(linkedMapOf("banner" to dramas.take(3).map {
                val vid = it.get("vid").asInt
                linkedMapOf(
                    "image_url" to cover(vid), "jump_type" to 1, "jump_url" to "", "vid" to vid,
                    "eid" to episodeId(vid, 1), "title" to it.get("name").asString
                )
            }))
            "/api/feed/foryou" -> {
                // One row per drama, at the episode the user reached (else the first).
                val all = dramas.sortedByDescending { it.get("plays").asInt }.map { feedItem(it, user) }
                val size = args["page_size"].asInt(10).coerceAtLeast(1)
                val page = args["page"].asInt(1)
                ok(
                    linkedMapOf(
                        "current_page" to page, "per_page" to size, "total" to all.size,
                        "last_page" to maxOf(1, (all.size + size - 1) / size), "data" to pageOf(all, page, size)
                    )
                )
            }
            "/api/video/page" -> {
                val all = dramas.sortedByDescending { it.get("plays").asInt }.map { libraryVideo(it, user) }
                ok(linkedMapOf("total" to all.size, "list" to pageOf(all, args["page"].asInt(1), args["page_size"].asInt(12))))
            }
            "/api/video/info" -> ok(args["vids"].asIntList().mapNotNull { drama(it) }.map { libraryVideo(it, user) })
            "/api/search/recommend" -> ok(
                linkedMapOf("list" to dramas.sortedByDescending { it.get("plays").asInt }.take(4).map { libraryVideo(it, user) })
            )
            "/api/search" -> {
                val keyword = args["keyword"]?.toString().orEmpty().trim().lowercase()
                val found = if (keyword.isEmpty()) emptyList() else dramas.filter { d ->
                    d.get("name").asString.lowercase().contains(keyword) ||
                        d.get("intro").asString.lowercase().contains(keyword) ||
                        d.getAsJsonArray("labels").any { it.asString.lowercase().contains(keyword) }
                }.map { libraryVideo(it, user) }
                ok(linkedMapOf("total" to found.size, "list" to found))
            }
            "/api/history/page" -> {
                // The app sends its local history; it is merged before the page is cut.
                (args["vid_history"] as? Map<*, *>)?.forEach { (vid, ep) ->
                    val v = vid.asInt()
                    if (drama(v) != null && !user.history.containsKey(v)) user.history[v] = ep.asInt(1)
                }
                val all = user.history.keys.reversed().mapNotNull { drama(it) }.map { libraryVideo(it, user) }
                ok(linkedMapOf("total" to all.size, "list" to pageOf(all, args["page"].asInt(1), args["page_size"].asInt(10))))
            }
            "/api/mylist/page" -> {
                val all = user.myList.reversed().mapNotNull { drama(it) }.map { libraryVideo(it, user) }
                ok(linkedMapOf("total" to all.size, "list" to pageOf(all, args["page"].asInt(1), args["page_size"].asInt(12))))
            }
            "/api/mylist/remove", "/api/mylist/unfollow" -> {
                user.myList.removeAll(args["vids"].asIntList().toSet())
                ok(null)
            }
            "/api/mylist/follow" -> {
                val vid = args["vid"].asInt()
                if (drama(vid) == null) return envelope(100011, "no such drama", null)
                if (args["is_follow"].asInt(1) == 1) user.myList += vid else user.myList -= vid
                ok(null)
            }
            "/api/episode/list", "/api/episode/detail" -> {
                val d = drama(args["vid"].asInt()) ?: return envelope(100011, "no episodes", null)
                ok(episodeCollection(d, user))
            }
            "/api/episode/praise", "/api/episode/praise/cancel" -> {
                val key = "${args["vid"].asInt()}:${args["episode_num"].asInt()}"
                if (action == "/api/episode/praise") {
                    if (user.praised.add(key)) praiseCounts.merge(key, 1, Int::plus)
                } else if (user.praised.remove(key)) {
                    praiseCounts.merge(key, -1, Int::plus)
                }
                ok(null)
            }
            "/api/episode/progress", "/api/video/progress" -> {
                val vid = args["vid"].asInt()
                if (drama(vid) == null) return envelope(100011, "no such drama", null)
                user.history.remove(vid)
                user.history[vid] = args["episode_num"].asInt(1)
                ok(null)
            }
            "/api/episode/record" -> {
                val eid = args["eid"].asInt()
                val vid = eid / 1000
                if (drama(vid) == null) return envelope(100011, "no such episode", null)
                user.history.remove(vid)
                user.history[vid] = eid % 1000
                ok(null)
            }
            "/api/episode/unlock" -> {
                val d = drama(args["vid"].asInt()) ?: return envelope(100011, "no episodes", null)
                val eid = args["eid"].asInt()
                val sort = eid - episodeId(d.get("vid").asInt, 0)
                if (sort !in 1..episodeCount(d)) return envelope(100011, "no such episode", null)
                val free = sort <= d.get("free").asInt || isVip(user) || eid in user.unlocked
                if (!free) {
                    val cost = d.get("coin_cost").asInt
                    if (user.coins < cost) return envelope(100012, "not enough coins", null)
                    user.coins -= cost
                    user.unlocked += eid
                }
                ok(linkedMapOf("episode_info" to episode(d, sort, user)))
            }
            "/api/pay/scene" -> ok(catalogue.get("pay_methods"))
            "/api/pay/templates" -> ok(linkedMapOf("list" to templates()))
            "/api/pay/order" -> {
                val goods = goods(args["package_id"].asInt()) ?: return envelope(100020, "no such goods", null)
                val orderNo = "OD" + System.currentTimeMillis() + nextId.incrementAndGet()
                val payMethod = args["pay_method"]?.toString().orEmpty()
                // Orders stay unpaid: no payment provider answers here.
                user.orders += linkedMapOf(
                    "order_num" to orderNo, "status" to 0, "order_type" to args["order_type"].asInt(),
                    "coin" to goods.int("coin"), "bonus" to goods.int("coin_give"),
                    "amount" to "%.2f".format(goods.int("price") / 100.0), "actual_price" to "%.2f".format(goods.int("price") / 100.0),
                    "currency" to "USD", "vip_type" to (goods.get("vip_type")?.asString ?: ""),
                    "created_at" to System.currentTimeMillis() / 1000L
                )
                ok(
                    linkedMapOf(
                        "order_no" to orderNo, "order_uuid" to UUID.randomUUID().toString(),
                        "result" to linkedMapOf("url" to "${baseUrl}pay/$orderNo", "request_id" to orderNo, "is_encrypt" to 0),
                        "productId" to goods.get("product_id").asString, "productType" to if (goods.int("goods_type") == 2) "subs" else "inapp",
                        "pay_type" to args["pay_type"].asInt(), "pay_method" to payMethod
                    )
                )
            }
            "/api/order/page" -> {
                val size = 10
                val page = args["page"].asInt(1)
                val all = user.orders.reversed()
                ok(
                    linkedMapOf(
                        "current_page" to page, "last_page" to maxOf(1, (all.size + size - 1) / size), "per_page" to size,
                        "total" to all.size, "data" to pageOf(all, page, size)
                    )
                )
            }
            else -> envelope(404, "unknown action $action", null)
        }
    }

    private fun tabCategories(tabId: Int): List<Int> = catalogue.getAsJsonArray("tabs").map { it.asJsonObject }
        .firstOrNull { it.get("id").asInt == tabId }?.getAsJsonArray("cate_ids")?.map { it.asInt }
        ?: catalogue.getAsJsonArray("categories").map { it.asJsonObject.get("id").asInt }

    companion object {
        /** Read where the API client's base URL is built; set by [start]. */
        const val API_URL_PROPERTY = "yourdrama.api.baseUrl"

        /** Read where the stats client's base URL is built; set by [start]. */
        const val STATS_URL_PROPERTY = "yourdrama.stats.baseUrl"

        /** The fixed keys AppStartupManager wraps the dynamic key with (production, test). */
        private val FIXED_KEYS = listOf("PROD_FIXED_KEY_PLACEHOLDER", "TEST_FIXED_KEY_PLACEHOLDER")

        /** Starts the server on a free loopback port and points the app's hosts at it. */
        @JvmStatic
        fun start(): ApiServerStandIn {
            val text = ApiServerStandIn::class.java.classLoader!!.getResourceAsStream("server/catalogue.json")!!
                .use { input -> ByteArrayOutputStream().also { input.copyTo(it) }.toString("UTF-8") }
            val catalogue = JsonParser.parseString(text).asJsonObject
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = ApiServerStandIn(http, catalogue)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
            http.start()
            System.setProperty(API_URL_PROPERTY, server.baseUrl)
            System.setProperty(STATS_URL_PROPERTY, server.baseUrl)
            return server
        }
    }
}
