/*
 * Turns numeric amounts into short display strings in units of 万 (10000) or 亿 (100000000), and
 * holds small helpers for parsing, two-decimal text and showing or hiding a TextView.
 * formatAmountString parses a string and passes it to formatWanYi. formatWanYi divides by the
 * unit, cuts the result to two decimals through roundDouble, and renders it through formatNumber
 * so whole values lose their ".0". All members are static and keep no state.
 */
package com.sina.lottery.base.utils.format;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardCountBinder {


    private static final Double wanUnit = 10000.0;
    private static final Double millionUnit = 1000000.0;
    private static final Double yiUnit = 100000000.0;

    public static String formatWanYi(double amount) {

        String result = "";

        // Both bounds are strict: exactly 10000 and exactly 100000000 fall to the last branch and
        // print as plain numbers.
        if (amount > wanUnit && amount < yiUnit) {

            double value = amount / wanUnit;

            // The remainder below one 万 picks the rounding: under 50 (wanUnit / 200) truncates,
            // otherwise half-up applies. E.g. 12345 has remainder 2345, so 1.2345 rounds to 1.23
            // and prints "1.23万".
            if (amount % wanUnit < wanUnit / 200) {
                value = roundDouble(value, 2, false);
            } else {
                value = roundDouble(value, 2, true);
            }

            // 舍入后正好一万万时按亿显示
            if (value == wanUnit) {
                // E.g. 99999999 gives 9999.9999, which rounds half-up to 10000.0, so "1亿" is
                // printed instead of "10000万".
                result = formatNumber(value / wanUnit) + "亿";
            } else {
                result = formatNumber(value) + "万";
            }
        } else if (amount > yiUnit) {

            double value = amount / yiUnit;

            // Here the threshold is half a 亿. E.g. 123456789 has remainder 23456789, under
            // 50000000, so 1.23456789 truncates to 1.23 and prints "1.23亿".
            if (amount % yiUnit < yiUnit / 2) {
                value = roundDouble(value, 2, false);
            } else {
                value = roundDouble(value, 2, true);
            }

            result = formatNumber(value) + "亿";

        } else {

            // Amounts up to 10000, including zero and negatives, are shown unscaled.
            result = formatNumber(amount);
        }

        return result;
    }

    public static String formatAmountString(String amount) {
        // Null or empty text gives "0", and so does any text Double.valueOf rejects, through the
        // catch.
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            return CardCountBinder.formatWanYi(Double.valueOf(amount));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 保留 scale 位小数，roundUp 为 true 时四舍五入，否则直接截断。
     */
    public static Double roundDouble(double v, int scale, boolean roundUp) {

        // new BigDecimal(double) keeps the exact binary value, so 1.005, stored slightly below
        // 1.005, becomes 1.0 even with HALF_UP.
        BigDecimal b = new BigDecimal(v);

        if (roundUp) {

            return b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } else {

            return b.setScale(scale, RoundingMode.DOWN).doubleValue();
        }
    }

    public static int parseIntSafe(String value) {
        try {
            // Null or non-integer text falls to the catch, prints the stack trace and yields 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatTwoDecimals(double number) {
        // Works on Double.toString text: 3.0 becomes "3.0" and then "3.00", 2.5 becomes "2.50",
        // and longer decimals are returned unchanged.
        String sNumber = String.valueOf(number);
        if (sNumber.indexOf(".") < 0) {
            return sNumber + ".00";
        } else {
            String sDecimal = sNumber.substring(sNumber.indexOf(".") + 1);
            if (sDecimal.length() < 2) {
                return sNumber + "0";
            }
            return sNumber;
        }
    }

    public static void setTextOrHide(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Null, empty or "0" after trimming hides the view with GONE, so it takes no layout space;
        // hiding leaves the old text on the view.
        if (TextUtils.isEmpty(text) || TextUtils.equals("0", text.trim())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }


    public static String formatNumber(double number) {
        // The int cast drops the fraction, so 5.0 prints as "5" while 1.23 stays "1.23".
        int wholeNumber = (int) number;
        if (number == wholeNumber) {
            return String.valueOf(wholeNumber);
        } else {
            return String.valueOf(number);
        }
    }
}
