/*
 * Carries the List<? extends ReportRequest> type at runtime for Gson deserialization of report
 * requests.
 */
package com.zenritro.drama.app.lib_net.report;

import com.google.gson.reflect.TypeToken;

import report.ReportRequest;

import java.util.List;

public final class ReportRepository$loadQueue$1$1 extends TypeToken<List<? extends ReportRequest>> {}
