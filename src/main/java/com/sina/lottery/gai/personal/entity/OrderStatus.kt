/*
 * An order status code and its display text; status comes first here.
 */
package com.sina.lottery.gai.personal.entity

data class OrderStatus(val status: String, val statusCn: String)
