/*
 * Parses the integer that runs from the first digit to the last digit of a string, ignoring any
 * text around it.
 */
package com.sina.sinavideo.sdk.utils;

public class StringUtils {
    /**
     * 取字符串中第一个数字到最后一个数字之间的部分转为整数，例如 "ab12cd" 返回12. 没有数字或该部分不是整数则抛出异常
     * @throws NumberFormatException 
     */
    public static int convertToInt(String str) throws NumberFormatException {
        int start = 0;      //标记第一个数字在字符串中的位置
        int end = 0;        //标记最后一个数字之后的位置
        int num = 0;
        for (start = 0; start < str.length(); start++) {
			if (Character.isDigit(str.charAt(start))) {
				break;
			}
		}
        
        // Scans backward so that end ends one past the last digit, or at 0 if there is none.
        for (end = str.length(); end > 0; end--) {
			if (Character.isDigit(str.charAt(end-1))) {
				break;
			}
		}
        
        // With no digit, start equals the length and end is 0, so this throws.
        if (end <= start) {
			throw new NumberFormatException();
		}
        
        try {
        	// Text between the digits is kept, so "a1b2" gives "1b2" and fails. A minus sign is
        	// never included, and values above the int range throw.
        	num = Integer.parseInt(str.substring(start, end));
		} catch (NumberFormatException ex) {
			throw new NumberFormatException();
		}
        
        return num;
    }
}
