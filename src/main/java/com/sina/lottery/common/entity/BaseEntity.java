package com.sina.lottery.common.entity;

/**
 * 描述: 实体类基类
 */

public class BaseEntity {
}
