/*
 * Converts whatever JSON Gson finds for a Label into a Label without failing on shape: null and
 * arrays give Label(), a bare primitive becomes the name with an empty English name, and an object
 * supplies "name" and "english_name".
 */
package com.zenritro.drama.app.lib_net.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.Label
import java.lang.reflect.Type

class LabelJsonAdapter : JsonDeserializer<Label> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Label {
        return when {
            json.isJsonNull ->
                Label()

            json.isJsonPrimitive ->
                Label(
                    name = json.runCatching { asString }.getOrDefault(""),
                    englishName = ""
                )

            json.isJsonObject -> {
                val obj = json.asJsonObject

                // Each key is read only when it holds a primitive, so a nested object, an array or
                // a missing key becomes an empty string instead of making asString throw.
                Label(
                    name = obj.get("name")
                        ?.takeIf(JsonElement::isJsonPrimitive)
                        ?.asString
                        .orEmpty(),
                    englishName = obj.get("english_name")
                        ?.takeIf(JsonElement::isJsonPrimitive)
                        ?.asString
                        .orEmpty()
                )
            }

            else -> Label()
        }
    }
}
