package com.sina.lottery.lotto.ai.entity;

/**
 * One forecaster, or one recent order of a model page.
 */
public class ProfessorInfo {
}
