/*
 * An empty class with no fields, methods or declared constructor.
 */
package com.sina.lottery.gai.digital.entity;

public class Base {
}
