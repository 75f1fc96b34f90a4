/*
 * Fetches the classify screen's tabs, banner modules, recommend blocks, category video pages and
 * latest watch entry through apiExecutor.callWithTokenRefresh, and turns the loosely shaped JSON
 * replies into model objects. Each load returns an Error result unchanged, maps Loading to
 * Loading, and parses only Success data. The private JsonObject helpers try alternative keys in
 * order and fall back to empty strings, zero, null or an empty array, so absent or oddly typed
 * fields give defaults. loadModules stores the tab ids that loadBlocksRequest and loadCategoryData
 * read later, so it has to run first for those calls to target the opened tab.
 */
package app.classify.data

import android.util.Log
import app.base.ApiServiceBase
import app.classify.feed.BlockCache
import app.classify.parser.ClassifyJsonParser
import app.classify.parser.RecommendSource
import app.session.AuthRepository
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle
import com.zenritro.drama.app.module_classify.model.CategoryVideoPageResult
import com.zenritro.drama.app.module_classify.model.ClassifyBannerItem
import com.zenritro.drama.app.module_classify.model.ClassifyModuleBanner
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import com.zenritro.drama.app.module_classify.model.RecentWatchItem

/**
 * The two tab ids below are shared mutable state, so one instance follows one opened tab at a
 * time.
 */
class ClassifyRepository(private val apiExecutor: AuthRepository) : ApiServiceBase() {

    suspend fun loadClassifyTabs(): NetworkResult<List<ClassifyTabItem>> {
        return when (val result = apiExecutor.callWithTokenRefresh(TabsRequest(type = 2))) {
            is NetworkResult.Success -> {
                val rootArray = result.data.extractItemArray()
                // Non-object elements are dropped, but they still count toward index, so later
                // tabs keep their original positions.
                val items = rootArray.mapIndexedNotNull { index, element ->
                    val obj = element.safeObject() ?: return@mapIndexedNotNull null
                    // An id that is missing, unparsable or not positive becomes the 1-based
                    // position: the third element with id 0 gets 3.
                    val tabId = obj.findInt("id", "tab_id").takeIf { it > 0 } ?: (index + 1)
                    // findString stops at the first primitive key, so a present but blank
                    // display_name gives "Tab n" without trying top_name.
                    val displayName = obj.findString("display_name", "top_name", "name", "title")
                        .ifBlank { "Tab ${index + 1}" }
                    ClassifyTabItem(
                        id = tabId,
                        title = displayName,
                        tabName = obj.findString("tab_name"),
                        topName = obj.findString("top_name"),
                        rgb = obj.findString("rgb").ifBlank { "#10131A" },
                        recommendIds = obj.findString("recommend_ids"),
                        moduleBannerIds = obj.findString("module_banner_ids")
                    )
                }
                NetworkResult.Success(items)
            }

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Block parsing is left to ClassifyJsonParser with the DATA_V3 source, as in loadPayload.
     */
    suspend fun loadModuleData(moduleId: Int): NetworkResult<List<ClassifyRecommendBlock>> {
        return when (val result = apiExecutor.callWithTokenRefresh(ModuleDataRequest(moduleId = moduleId))) {
            is NetworkResult.Success -> NetworkResult.Success(
                ClassifyJsonParser.parseBlocks(result.data, RecommendSource.DATA_V3)
            )

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    suspend fun loadPayload(payloadId: Int): NetworkResult<List<ClassifyRecommendBlock>> {
        return when (val result = apiExecutor.callWithTokenRefresh(PayloadRequest(payloadId = payloadId))) {
            is NetworkResult.Success -> NetworkResult.Success(
                ClassifyJsonParser.parseBlocks(result.data, RecommendSource.DATA_V3)
            )

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    suspend fun loadCategoryPage(
        channelId: Int,
        page: Int,
        pageSize: Int
    ): NetworkResult<CategoryVideoPageResult> {
        return when (val result = apiExecutor.callWithTokenRefresh(
            CategoryPageRequest(channelId = channelId, page = page, pageSize = pageSize)
        )) {
            is NetworkResult.Success -> {
                val payload = result.data.safeObject()
                // findInt yields 0 rather than null, so these elvis fallbacks apply only when the
                // reply is not a JSON object; an object without current_page gives 0.
                val currentPage = payload?.findInt("current_page", "page") ?: 1
                val lastPage = payload?.findInt("last_page", "pages") ?: currentPage
                val perPage = payload?.findInt("per_page") ?: 18
                val total = payload?.findInt("total") ?: 0
                // Page fields may sit under a nested "data" object or directly on the root.
                val pageData = payload?.findJsonObject("data") ?: payload
                // findJsonArray never returns null, so the empty array here covers only a null
                // pageData.
                val rawVideoList = pageData?.findJsonArray("videos", "video_list", "list", "data")
                    ?: JsonArray()

                // lastPage is raised to currentPage, so current_page 3 with no last_page reports
                // 3. isWaterfall prefers a nonzero value on pageData, else the root's: pageData 0
                // and root 1 gives 1.
                NetworkResult.Success(
                    CategoryVideoPageResult(
                        currentPage = currentPage,
                        lastPage = lastPage.coerceAtLeast(currentPage),
                        perPage = perPage,
                        total = total,
                        title = pageData?.findString("title", "display_name", "name").orEmpty(),
                        mutuallyType = pageData?.normalizeRecommendBlockStyle(),
                        mutuallyTypeName = pageData?.findString("mutually_type_name").orEmpty(),
                        isWaterfall = pageData?.findInt("is_waterfall", "isWaterfall")
                            ?.takeIf { it != 0 }
                            ?: payload?.findInt("is_waterfall", "isWaterfall")
                            ?: 0,
                        videos = ClassifyJsonParser.parseVideoItems(rawVideoList)
                    )
                )
            }

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    suspend fun loadClassifyBanners(id: Int): NetworkResult<ClassifyModuleBanner?> {
        return when (val result = apiExecutor.callWithTokenRefresh(BannerRequest(id = id))) {
            is NetworkResult.Success -> {
                val root = result.data.safeObject()
                val bannerHost = root?.findJsonObject("data") ?: root
                // findJsonArray never returns null, so extractItemArray runs only when the reply
                // is not an object, such as a bare array of banners.
                val bannerArray = bannerHost?.findJsonArray("banner") ?: result.data.extractItemArray()
                val items = bannerArray.mapNotNull { element ->
                    val obj = element.safeObject() ?: return@mapNotNull null
                    ClassifyBannerItem(
                        imageUrl = obj.findString("image_url", "image", "pic_url"),
                        id = obj.findInt("id", "configure_id"),
                        jumpType = obj.findInt("jump_type", "type"),
                        jumpUrl = obj.findString("jump_url"),
                        vid = obj.findInt("vid", "video_id"),
                        title = obj.findString("title", "banner_title", "name"),
                        eid = obj.findInt("eid", "episode_id"),
                        desc = obj.findString("desc", "subtitle")
                    )
                }

                // No banner objects yields Success(null) rather than an empty module; header
                // fields come from the same host object that held the array.
                NetworkResult.Success(
                    if (items.isEmpty()) {
                        null
                    } else {
                        ClassifyModuleBanner(
                            id = bannerHost?.findInt("id", "configure_id") ?: 0,
                            type = bannerHost?.findInt("type") ?: 0,
                            typeName = bannerHost?.findString("type_name").orEmpty(),
                            name = bannerHost?.findString("name").orEmpty(),
                            bannerTitle = bannerHost?.findString("banner_title", "title").orEmpty(),
                            rgb = bannerHost?.findString("rgb").orEmpty(),
                            banners = items
                        )
                    }
                )
            }

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    // The tab whose modules were loaded last; its blocks and category pages follow.
    private var moduleTabId = 0
    private var categoryTabId = 0

    /**
     * Opens a tab page: remembers the tab (and the sub-tab for its category grid) for
     * loadBlocksRequest and loadCategoryData, and loads the tab's banner module.
     */
    suspend fun loadModules(
        initialTabId: Int,
        secondTabId: Int,
        sources: List<RecommendSource>?,
        mutuallyTypeId: Int
    ): NetworkResult<ClassifyModuleBanner?> {
        moduleTabId = initialTabId
        // A secondTabId of 0 or less falls back to the main tab: (5, 0) gives category tab 5, (5,
        // 9) gives 9.
        categoryTabId = if (secondTabId > 0) secondTabId else initialTabId
        // Only the banner module is fetched here; blocks and category pages load on their own
        // calls.
        return loadClassifyBanners(initialTabId)
    }

    /** The recommend blocks of the current tab; refreshImpressions skips the cached copy. */
    suspend fun loadBlocksRequest(refreshImpressions: Boolean): NetworkResult<List<ClassifyRecommendBlock>> {
        // Copying the id first keeps the lambda on the tab read at call time, even if loadModules
        // switches tabs while the fetch waits.
        val tabId = moduleTabId
        return BlockCache.fetchBlocks(tabId, refreshImpressions) { loadModuleData(tabId) }
    }

    /** One page of the current tab's category grid, 18 a page. */
    suspend fun loadCategoryData(page: Int): NetworkResult<CategoryVideoPageResult> {
        // Before any loadModules call this asks for channel 0.
        return loadCategoryPage(channelId = categoryTabId, page = page, pageSize = 18)
    }

    suspend fun loadRecentWatch(): NetworkResult<RecentWatchItem?> {
        return when (val result = apiExecutor.callWithTokenRefresh(RecentWatchRequest)) {
            is NetworkResult.Success -> {
                // Only the first list entry is used; an empty list gives Success(null), and a null
                // playNum becomes an empty string.
                val latest = result.data.list
                    .firstOrNull()
                    ?.let { item ->
                        RecentWatchItem(
                            vid = item.vid,
                            eid = item.eid,
                            episodeNum = item.episodeNum,
                            episodeCount = item.episodeCount,
                            videoName = item.videoName,
                            picUrl = item.picUrl,
                            playNum = item.playNum.orEmpty()
                        )
                    }
                NetworkResult.Success(latest)
            }

            is NetworkResult.Error -> result
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Null, arrays, primitives and JsonNull all map to null.
     */
    private fun JsonElement?.safeObject(): JsonObject? = this
        ?.takeIf { it.isJsonObject }
        ?.asJsonObject

    // Accepts either a bare array or an object wrapping the list, optionally under "data".
    private fun JsonElement?.extractItemArray(): JsonArray {
        val element = this ?: return JsonArray()
        if (element.isJsonNull) return JsonArray()
        // A bare array is returned as is, whatever its elements are.
        if (element.isJsonArray) return element.asJsonArray

        val obj = element.safeObject() ?: return JsonArray()
        // findJsonArray returns the first array it meets among these keys even when empty; an
        // empty result then falls through to "data" instead of trying later keys.
        obj.findJsonArray("item", "items", "list", "tabs", "banner")
            .takeIf { it.size() > 0 }
            ?.let { return it }

        // The recursion repeats the whole lookup one level down, so {"data": {"list": [...]}}
        // resolves to that list.
        obj.findJsonObject("data")?.let { data ->
            data.extractItemArray().takeIf { it.size() > 0 }?.let { return it }
        }
        return JsonArray()
    }

    private fun JsonObject.findString(vararg keys: String): String {
        keys.forEach { key ->
            val value = get(key) ?: return@forEach
            // JSON null and nested values are skipped, but the first primitive ends the search
            // even when blank; numbers and booleans come back as their text.
            if (value.isJsonPrimitive) {
                return value.asString.orEmpty()
            }
        }
        return ""
    }

    private fun JsonObject.findInt(vararg keys: String): Int {
        keys.forEach { key ->
            val value = get(key) ?: return@forEach
            if (value.isJsonPrimitive) {
                // Values are parsed from their string form, so "12" and 12 both give 12, while 1.5
                // or "abc" fail and the next key is tried; nothing usable gives 0.
                value.asString.toIntOrNull()?.let { return it }
            }
        }
        return 0
    }

    // Maps the raw mutually_type to its normalized style code, falling back to the raw value.
    private fun JsonObject.normalizeRecommendBlockStyle(): Int? {
        // A missing or non-positive mutually_type gives null, so the page carries no style.
        val styleCode = findInt("mutually_type", "mutuallyType").takeIf { it > 0 } ?: return null
        val style = RecommendBlockStyle.Companion.fromCode(styleCode)
        // Any code that does not normalize to TWO_ROW is logged but still returned.
        if (style != RecommendBlockStyle.TWO_ROW) {
            Log.w(
                "ClassifyRepository",
                "Unexpected page-data mutually_type: raw=$styleCode normalized=${style.code}"
            )
        }
        // A non-positive normalized code falls back to the raw value.
        return style.code.takeIf { it > 0 } ?: styleCode
    }

    private fun JsonObject.findJsonObject(vararg keys: String): JsonObject? {
        keys.forEach { key ->
            val value = get(key) ?: return@forEach
            // Only object values match; arrays or primitives under a key are passed over.
            if (value.isJsonObject) {
                return value.asJsonObject
            }
        }
        return null
    }

    // Looks for an array under the given keys, descending one level into nested objects.
    private fun JsonObject.findJsonArray(vararg keys: String): JsonArray {
        keys.forEach { key ->
            val value = get(key) ?: return@forEach
            if (value.isJsonArray) {
                return value.asJsonArray
            }
            // The nested search calls this same function, so it keeps descending through objects
            // until an array appears; an empty nested result moves on to the next key, while an
            // empty direct array is returned at once.
            if (value.isJsonObject) {
                val nested =
                    value.asJsonObject.findJsonArray("item", "items", "list", "data", "videos", "banner")
                if (nested.size() > 0) {
                    return nested
                }
            }
        }
        return JsonArray()
    }
}
