package com.sina.lottery.gai.push;

import com.igexin.sdk.PushService;

/**
 * 个推 SDK 的推送服务
 */
public class XPPushService extends PushService {
}
