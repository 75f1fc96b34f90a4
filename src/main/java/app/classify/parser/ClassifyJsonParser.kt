/*
 * Turns loosely shaped recommendation JSON into a list of ClassifyRecommendBlock, each holding
 * ClassifyVideoItem entries. parseBlocks first reshapes the root with toVideoArray, which relies
 * on extractArray to find arrays under alternative keys. It then runs each block's video array
 * through parseVideoItems. All field reads go through getStringField and getIntField, which try
 * keys in order and fall back to "" or 0 instead of failing. A block whose style is not expected
 * for its RecommendSource is only logged and still kept.
 */
package app.classify.parser

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle

object ClassifyJsonParser {

    /**
     * Returns the first array found under the keys, in the order given. When a key holds an
     * object, it searches that object with a fixed key list, recursing as deep as the JSON nests.
     * If nothing matches, it returns a new empty array.
     */
    fun extractArray(obj: JsonObject, vararg keys: String): JsonArray {
        for (key in keys) {
            val element = obj.get(key) ?: continue
            if (element.isJsonArray) {
                return element.asJsonArray
            }
            if (element.isJsonObject) {
                val inner = extractArray(
                    element.asJsonObject,
                    "item",
                    "items",
                    "list",
                    "data",
                    "videos",
                    "banner"
                )
                // An empty inner result falls through to the next outer key. For example,
                // {"list":{"items":[]},"data":[1]} yields the "data" array.
                if (inner.size() > 0) return inner
            }
        }
        return JsonArray()
    }

    /**
     * Decides what counts as the list of blocks. A bare array is used as is, and null or primitive
     * input gives an empty array.
     */
    fun toVideoArray(element: JsonElement?): JsonArray {
        if (element == null || element.isJsonNull) return JsonArray()
        if (element.isJsonArray) return element.asJsonArray
        if (!element.isJsonObject) return JsonArray()
        val obj = element.asJsonObject
        // "list" appears in both key sets, so a nonempty "list" is taken as blocks here, and the
        // next lookup only adds "videos", "video_list" and "data".
        val blocks = extractArray(obj, "item", "items", "list", "tabs", "banner")
        if (blocks.size() > 0) return blocks
        val videos = extractArray(obj, "videos", "video_list", "list", "data")
        // An object that holds videos directly is treated as a single block. It is wrapped in a
        // one-element array, so parseBlocks sees exactly one block.
        if (videos.size() > 0) {
            val arr = JsonArray()
            arr.add(obj)
            return arr
        }
        // Reached only when both lookups found nothing. Recursing through toVideoArray retries the
        // nested object with the block keys, including "tabs".
        val dataObj = obj.get("data")
        if (dataObj != null && dataObj.isJsonObject) {
            return toVideoArray(dataObj)
        }
        return JsonArray()
    }

    fun parseBlocks(raw: JsonElement, source: RecommendSource): ArrayList<ClassifyRecommendBlock> {
        val result = arrayListOf<ClassifyRecommendBlock>()
        val array = toVideoArray(raw)
        for (element in array) {
            val obj = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val videos = parseVideoItems(extractArray(obj, "videos", "video_list", "list", "data"))
            // Blocks without at least one valid video are dropped entirely.
            if (videos.isEmpty()) continue
            val rawMutuallyType = getIntField(obj, "mutually_type", "style", "type")
            val normalizedStyle = RecommendBlockStyle.Companion.fromCode(rawMutuallyType)
            if (!source.isExpectedStyle(normalizedStyle)) {
                Log.w(
                    "ClassifyRecommendParser",
                    "Unexpected recommend style: source=$source rawMutuallyType=$rawMutuallyType normalizedStyle=${normalizedStyle.code}"
                )
            }
            result.add(
                ClassifyRecommendBlock(
                    id = getIntField(obj, "id"),
                    mutuallyType = normalizedStyle.code.takeIf { it > 0 } ?: rawMutuallyType,
                    mutuallyTypeName = getStringField(obj, "mutually_type_name"),
                    name = getStringField(obj, "name"),
                    title = getStringField(obj, "display_name", "title", "name"),
                    listIcon = getStringField(obj, "list_icon"),
                    bgImage = getStringField(obj, "bg_image", "bgImage"),
                    isWaterfall = getIntField(obj, "is_waterfall", "isWaterfall"),
                    cardSize = getIntField(obj, "card_size", "cardSize"),
                    isShowLabel = getIntField(obj, "is_show_label", "isShowLabel").let {
                        // A missing field reads as 0 and stays 0. Values such as 2 or -1 become 1.
                        if (it == 0 || it == 1) it else 1
                    },
                    videos = videos,
                )
            )
        }
        return result
    }

    /**
     * Only decides whether the warning above is logged; UNKNOWN accepts every style.
     */
    private fun RecommendSource.isExpectedStyle(style: RecommendBlockStyle): Boolean {
        return when (this) {
            RecommendSource.DATA_V3 -> style in setOf(
                RecommendBlockStyle.THREE_ROW,
                RecommendBlockStyle.HORIZONTAL,
                RecommendBlockStyle.GRID_RANK,
                RecommendBlockStyle.HORIZONTAL_INTRO,
                RecommendBlockStyle.SWITCH_CARD,
                RecommendBlockStyle.RANK_INTRO_SWITCH,
                RecommendBlockStyle.FREE_PLAY_COMBO,
            )

            RecommendSource.SEARCH_V239 -> style in setOf(
                RecommendBlockStyle.TWO_ROW,
                RecommendBlockStyle.HORIZONTAL_INTRO,
                RecommendBlockStyle.SWITCH_CARD,
                RecommendBlockStyle.RANK_INTRO_SWITCH,
                RecommendBlockStyle.FREE_PLAY_COMBO,
            )

            RecommendSource.HOT_SEARCH_V21 -> style in setOf(
                RecommendBlockStyle.SEARCH_RANK,
                RecommendBlockStyle.HORIZONTAL_INTRO,
                RecommendBlockStyle.SWITCH_CARD,
                RecommendBlockStyle.RANK_INTRO_SWITCH,
                RecommendBlockStyle.FREE_PLAY_COMBO,
            )

            RecommendSource.UNKNOWN -> true
        }
    }

    fun parseVideoItems(array: JsonArray): ArrayList<ClassifyVideoItem> {
        val videos = arrayListOf<ClassifyVideoItem>()
        for (element in array) {
            val obj = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val vid = getIntField(obj, "vid", "id", "video_id")
            // A missing or non-numeric id reads as 0, so such items are skipped, as are negative
            // ids.
            if (vid <= 0) continue
            videos.add(
                ClassifyVideoItem(
                    vid = vid,
                    eid = getIntField(obj, "eid", "episode_id", "last_fragment_id"),
                    title = getStringField(obj, "display_name", "video_name", "name", "title"),
                    englishName = getStringField(obj, "english_name"),
                    coverPath = getStringField(obj, "cover_snapshot_path", "pic_url", "cover_path"),
                    hotValue = getStringField(obj, "hot_value"),
                    intro = getStringField(obj, "intro", "desc"),
                    episodeTotal = getIntField(obj, "episode_total", "episode_count"),
                    updateStatus = getStringField(obj, "update_status"),
                    labelName = getStringField(obj, "label_name"),
                    playText = getStringField(obj, "play_num", "play_number_formatted", "hot_value"),
                    autoTagName = getStringField(obj, "ornaments_auto_tag_name"),
                    labels = extractArray(obj, "labels", "label_list").mapNotNull { labelElement ->
                        when {
                            // Primitive labels are used as text, and objects are read through the
                            // name keys. Anything else becomes "", which is blank after trim and
                            // so is dropped by mapNotNull.
                            labelElement.isJsonPrimitive -> labelElement.asString
                            labelElement.isJsonObject -> getStringField(
                                labelElement.asJsonObject,
                                "name",
                                "title",
                                "label",
                                "display_name"
                            )

                            else -> ""
                        }.trim().takeIf { it.isNotBlank() }
                    },
                    ifFollow = getIntField(obj, "if_follow", "is_follow"),
                    filepath = getStringField(obj, "filepath", "auto_filepath", "pre_filepath"),
                )
            )
        }
        return videos
    }

    /**
     * JSON null values are JsonNull rather than primitives, so they are skipped. The first
     * primitive wins even if it is an empty string, which means later keys are not tried.
     */
    fun getStringField(obj: JsonObject, vararg keys: String): String {
        for (key in keys) {
            val element = obj.get(key) ?: continue
            if (!element.isJsonPrimitive) continue
            return element.asString ?: ""
        }
        return ""
    }

    fun getIntField(obj: JsonObject, vararg keys: String): Int {
        for (key in keys) {
            val element = obj.get(key) ?: continue
            if (!element.isJsonPrimitive) continue
            // Parsing through the string text accepts both 12 and "12". Decimals such as 1.5,
            // booleans, and values outside Int range give null, so the next key is tried.
            val intValue = element.asString.toIntOrNull()
            if (intValue != null) return intValue
        }
        return 0
    }
}
