/*
 * ExpertFollowBiz passes the follow and push-subscription status maps, or calls onFail.
 */
package com.sina.lottery.common.captcha

interface FollowStatusCallback {
    fun onFail()
    fun onFollowStatus(followStatus: Map<String, String>, subscribePushStatus: Map<String, String>)
}
