/*
 * Static helpers for numeric text: rounding a float to a fixed scale, formatting a fraction as a
 * percent, and checking for plain digit strings. isDecimalNumber builds on isDigits to accept
 * digits with at most one dot.
 */
package com.drasavel.fantasy.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {
    public static String formatFloat(float f, int newScale) {
        // Rounding acts on the printed value of f. For example, 0.125f gives "0.13" at scale 2.
        BigDecimal result = new BigDecimal(Float.toString(f));

        // Ties round away from zero, so -0.125f gives "-0.13". A larger scale pads with zeros, so
        // 1.5f at scale 3 gives "1.500".
        return result.setScale(newScale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static boolean isDecimalNumber(String string) {
        boolean isNumber = false;
        if (string != null) {
            if (!string.contains(".")) {
               isNumber = isDigits(string);
            } else {
                // split drops trailing empty parts, so "12." yields one part and fails. ".5" fails
                // because its empty first part fails isDigits.
                String[] numbers = string.split("\\.");
                if (numbers.length == 2 && isDigits(numbers[0]) && isDigits(numbers[1])) {
                    isNumber = true;
                }
            }
        }
        return isNumber;
    }

    public static String formatPercent(float num, int posPoints) {
        StringBuffer format = new StringBuffer();
        for (int i = 0; i < posPoints; ++i) {
            format.append("#");
        }
        // The # fraction digits drop trailing zeros, and % multiplies by 100. With posPoints 2,
        // 0.1234f gives "12.34%" and 0.5f gives "50%".
        DecimalFormat df = new DecimalFormat("#." + format.toString() + "%");
        return df.format(num).toString();
    }

    public static boolean isDigits(String string) {
        boolean isDecimalNumber = false;
        // A null or empty string counts as not digits.
        if (string != null && string.length() > 0) {
            isDecimalNumber = true;
            for (int i = 0; i < string.length(); i++) {
                // Only ASCII 0-9 pass, so a sign, space or other digit form makes the string fail.
                if (!"0123456789".contains(string.substring(i, i + 1))) {
                    isDecimalNumber = false;
                    break;
                }
            }
        }
        return isDecimalNumber;
    }

}
