/*
 * Holds a language code and an integer default flag parsed from JSON.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class LanguageConfig(
    @SerializedName("is_default")
    var isDefault: Int = 0,
    @SerializedName("lang_code")
    var langCode: String = ""
)
