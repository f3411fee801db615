package com.sina.lottery.common.entity

/**
 * 号码集合
 */
data class GroupBallBean(val list:List<BallTypeAndNumberItemBean>)
