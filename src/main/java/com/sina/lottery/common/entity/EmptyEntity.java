/*
 * Declares a class with no fields or methods.
 */
package com.sina.lottery.common.entity;

public class EmptyEntity {
}
