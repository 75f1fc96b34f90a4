package report

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The stats host: one signed conversion report (JSON) a call; no gateway, no auth. */
interface CollectApi {
    @POST("api/collect/report")
    suspend fun postReport(@Body report: ReportRequest): Response<Any>
}
