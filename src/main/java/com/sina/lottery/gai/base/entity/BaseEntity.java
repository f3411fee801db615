/*
 * Empty class with no fields or methods of its own.
 */
package com.sina.lottery.gai.base.entity;

public class BaseEntity {
}
