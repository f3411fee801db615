/*
 * The HTTP verbs that RequestRouter.fetch maps to different HttpUtil calls; GET is its fallback
 * branch.
 */
package com.sina.lottery.base.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
