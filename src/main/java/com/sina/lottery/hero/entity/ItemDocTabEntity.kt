/*
 * Mutable title and type pair, both null until assigned.
 */
package com.sina.lottery.hero.entity

class ItemDocTabEntity {
    var title: String? = null
    var type: String? = null
    override fun toString(): String {
        return "DigitalDocTabEntity(title=$title, type=$type)"
    }
}
