package com.calrizo.core.net.callback;

/**
 * Stand-in for a calrizo ad SDK callback (com.calrizo, not served by any registry).
 */
public interface AuReportCallback extends HttpCallback {
}
