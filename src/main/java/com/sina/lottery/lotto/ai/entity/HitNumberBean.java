package com.sina.lottery.lotto.ai.entity;

/**
 * One hit number of a forecast result.
 */
public class HitNumberBean {
}
