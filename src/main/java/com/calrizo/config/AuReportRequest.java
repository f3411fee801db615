/*
 * Sends one request to the au report URL, passing null for the parameters and the third argument,
 * with the response handed to the given callback.
 */
package com.calrizo.config;

import com.calrizo.core.net.HttpRequestManager;
import com.calrizo.core.net.callback.AuReportCallback;

public class AuReportRequest {
    public static void requestAuReport(AuReportCallback auReportCallback) {
        HttpRequestManager.getInstance().request(ApiUrls.auReportUrl, null, null, auReportCallback);
    }
}
