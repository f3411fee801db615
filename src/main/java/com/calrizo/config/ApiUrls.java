/*
 * Holds endpoint paths and full URLs, each built once at class load as the https prefix, then a
 * host segment from SdkPathConfig, then a path. Static fields initialize in textual order, so the
 * prefix and segments must be declared above the URLs that use them. Changing baseUrl or a segment
 * later does not rebuild any URL that has already been composed.
 */
package com.calrizo.config;

import com.calrizo.core.SdkPathConfig;

/**
 * 与 API 相关的地址
 */
public class ApiUrls {
    public static String httpPrefix = "http://";
    public static String httpsPrefix = "https://";
    public static String configInitPath = "/config/init/v2";
    public static String adPositionReportPath = "/monitor/adposition/report";
    public static String adReportPath = "/monitor/ad/report";
    public static String auReportPath = "/monitor/au";
    public static String adPath = "/ad";
    public static String configMapPath = "/config/map/v2";
    public static String configKeysPath = "/config/keys";
    public static String adV4Path = "/ad/v4";
    public static String quickAppsPath = "/monitor/quickApps";
    public static String rewardReportPath = "/monitor/reward";

    /**
     * These three get no value in this class and stay null until something assigns them.
     */
    public static String adUrl;
    public static String reportUrl;
    public static String bidUrl;

    public static String baseUrl = httpsPrefix;
    public static String appSegment = SdkPathConfig.appHost;
    public static String sdkSegment = SdkPathConfig.sdkHost;
    /**
     * Config, au report and reward URLs use the app host, while the ad v4 and quick apps URLs use
     * the sdk host.
     */
    public static String configInitUrl = baseUrl + appSegment + configInitPath;
    public static String auReportUrl = baseUrl + appSegment + auReportPath;
    public static String configMapUrl = baseUrl + appSegment + configMapPath;
    public static String configKeysUrl = baseUrl + appSegment + configKeysPath;
    public static String adV4Url = baseUrl + sdkSegment + adV4Path;
    public static String quickAppsUrl = baseUrl + sdkSegment + quickAppsPath;
    public static String rewardReportUrl = baseUrl + appSegment + rewardReportPath;

    static {
        // these URLs are built but not kept
        String adPositionReportUrl = baseUrl + appSegment + adPositionReportPath;
        String adReportUrl = baseUrl + appSegment + adReportPath;
        String adPathUrl = baseUrl + appSegment + adPath;
    }
}
