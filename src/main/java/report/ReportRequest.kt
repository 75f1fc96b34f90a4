package report

import com.google.gson.annotations.SerializedName

/**
 * Request body of a report. Also stored as JSON in the pending queue of [ReportRepository].
 */
data class ReportRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("appsFlyer_id") val appsFlyerId: String,
    @SerializedName("event_name") val eventName: String,
    @SerializedName("time") val time: Long,
    @SerializedName("event_time") val eventTime: Long?,
    @SerializedName("unit_id") val unitId: String?,
    @SerializedName("value") val value: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("vid") val vid: String,
    @SerializedName("sign") val sign: String,
)
