/*
 * Event message carrying a nullable type that is fixed at construction.
 */
package com.sina.lottery.hero.entity

class RemoveDocListEventMessage constructor(val type: String?)
