/*
 * Three information categories, each given its own arrow color by the team information adapter.
 */
package com.sina.lottery.match.entity

enum class InformationEnum {
    Good, Middle, Bad
}
