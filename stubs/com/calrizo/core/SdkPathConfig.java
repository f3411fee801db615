package com.calrizo.core;

/**
 * Stand-in for the calrizo ad SDK's server hosts (com.calrizo, not served by any registry). The
 * real hosts are not known: these names are under .invalid and never resolve, so no ad server is
 * reached (see HttpRequestManager for how tests point the requests at the API stand-in).
 */
public class SdkPathConfig {
    public static String appHost = "app.calrizo.invalid";
    public static String sdkHost = "sdk.calrizo.invalid";
}
