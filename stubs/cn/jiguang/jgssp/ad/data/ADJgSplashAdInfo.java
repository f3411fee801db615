package cn.jiguang.jgssp.ad.data;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: a served splash ad; none is ever made.
 */
public class ADJgSplashAdInfo {
}
