package com.sina.lottery.base.utils;

/**
 * 通用功能工具类,若只有几个方法,需要放在此类
 */
public class UtilsPlaceholder {

}
