/*
 * Holds the access-token response fields; every field is nullable.
 */
package com.sina.lottery.user.entity

data class AccessTokenEntity(
    val accessToken: String?,
    val expireAt: Long?,
    val refreshAt: Long?,
    val issueAt: String?,
    val type: String?
)
