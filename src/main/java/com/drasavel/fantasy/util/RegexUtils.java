/*
 * Validation helpers that match a string against a fixed regular expression. Each one returns
 * false for null input, and extractInviteCode returns null for it.
 */
package com.drasavel.fantasy.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static boolean isPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        // Eleven digits starting with 1: 13812345678 matches, and 23812345678 does not.
        String regex = "^1[0-9]{10}$";
        return Pattern.matches(regex, phoneNumber);
    }

    public static boolean isVerifyCode(String verifyCode) {
        if (verifyCode == null) {
            return false;
        }

        String regex = "^[0-9]{6}$";
        return Pattern.matches(regex, verifyCode);
    }

    public static boolean isEmailAddress(String emailAddress) {
        if (emailAddress == null) {
            return false;
        }

        String regex = "^(\\S)+@(\\S)+\\.(\\S)+$";
        return Pattern.matches(regex, emailAddress);
    }

    public static boolean isInviteCode(String inviteCode) {
        if (inviteCode == null) {
            return false;
        }

        // The whole string must be #FANTASY-, then exactly ten non-space characters, then #.
        String regex = "^#FANTASY-\\S{10}#$";
        return Pattern.matches(regex, inviteCode);
    }

    public static String extractInviteCode(String inviteCode) {

        String code = null;

        if (inviteCode == null) {
            return code;
        }

        // The lookbehind and lookahead keep the markers out of group 0, so "Join
        // #FANTASY-AB12CD34EF# now" yields AB12CD34EF. Because find is used, text around the code
        // is allowed here, unlike in isInviteCode.
        String regex = "(?<=#FANTASY-)\\S{10}(?=#)";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inviteCode);

        if (matcher.find()) {
            code = matcher.group(0);
        }

        return code;
    }

    public static boolean isTenCharCode(String charCode) {
        if (charCode == null) {
            return false;
        }

        // Exactly ten non-whitespace characters and nothing else.
        String regex = "^\\S{10}$";
        return Pattern.matches(regex, charCode);
    }

    public static boolean isBankCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }

        // One two-digit prefix from the list, then 14 to 17 digits, so 16 to 19 digits in
        // all.
        String regex = "(10|18|30|35|37|40|41|42|43|44|45|46|47|48|49|50|51|52|53|54|55|56|58|60|62|65|68|69|84|87|88|94|95|98|99)[0-9]{14,17}";
        return Pattern.matches(regex, cardNumber);
    }
}
