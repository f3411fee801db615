/*
 * Lists three values whose ordinals are TEAM1 0, MIDDLE 1 and TEAM2 2.
 */
package com.sina.lottery.match.entity

enum class TeamIdEnum {
    TEAM1,

    /**
     * 中立信息
     */
    MIDDLE,

    TEAM2
}
