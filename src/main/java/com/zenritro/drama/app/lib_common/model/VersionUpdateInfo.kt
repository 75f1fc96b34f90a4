/*
 * Describes an app version update as Gson parses it; every text field is nullable with a null
 * default, so callers must handle absent values.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * forceUpdate and popType are integer codes that read 0 when their keys are absent.
 */
data class VersionUpdateInfo(
    @SerializedName("download_url")
    val downloadUrl: String? = null,
    @SerializedName("force_update")
    val forceUpdate: Int = 0,
    @SerializedName("pop_type")
    val popType: Int = 0,
    @SerializedName("previous_version_number")
    val previousVersionNumber: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("update_content_cn")
    val updateContentCn: String? = null,
    @SerializedName("update_content_en")
    val updateContentEn: String? = null,
    @SerializedName("version_name")
    val versionName: String? = null,
    @SerializedName("version_number")
    val versionNumber: String? = null
)
