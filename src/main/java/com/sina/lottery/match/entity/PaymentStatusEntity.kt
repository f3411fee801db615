package com.sina.lottery.match.entity

/**
 * Holds a payment status; payStatus starts at -1, so -1 means no status has been assigned yet.
 */
class PaymentStatusEntity {
    // -1 until a status has been set
    var payStatus = -1
}
