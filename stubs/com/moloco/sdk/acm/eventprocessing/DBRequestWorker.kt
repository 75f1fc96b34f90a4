// Stands in for the Moloco SDK's metrics upload worker (com.moloco.sdk.acm.eventprocessing.DBRequestWorker;
// Moloco is not served). The SDK's metrics store and server are not here, so a run has nothing to upload:
// it fails when the work has no upload URL and succeeds otherwise.
package com.moloco.sdk.acm.eventprocessing

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DBRequestWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result =
        if (inputData.getString("url").isNullOrEmpty()) Result.failure() else Result.success()
}
