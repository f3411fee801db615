/*
 * Serializable data holder whose balance, deposit and gift amounts are strings.
 */
package com.sina.lottery.gai.pay.entity

import java.io.Serializable

data class UserWalletBean(
    val balance: String,
    val deposit: String,
    val gift: String
) : Serializable
