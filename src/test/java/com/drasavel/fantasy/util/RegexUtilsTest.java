/*
 * Pins the input rules of RegexUtils with accepted and rejected examples: mobile numbers,
 * six-digit verification codes, and invite codes wrapped in #FANTASY- and #.
 */
package com.drasavel.fantasy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks that log-in and the invite link rest on. */
public class RegexUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.isPhoneNumber("13800138000"));
        // A leading 2 fails, as do 10 and 12 digits, and null gives false rather than throwing.
        assertFalse(RegexUtils.isPhoneNumber("23800138000"));
        assertFalse(RegexUtils.isPhoneNumber("1380013800"));
        assertFalse(RegexUtils.isPhoneNumber("138001380001"));
        assertFalse(RegexUtils.isPhoneNumber(null));
    }

    @Test
    public void verifyCodeIsSixDigits() {
        // A leading zero counts as a digit, so codes are handled as text, not numbers.
        assertTrue(RegexUtils.isVerifyCode("012345"));
        assertFalse(RegexUtils.isVerifyCode("12345"));
        assertFalse(RegexUtils.isVerifyCode("12345a"));
        assertFalse(RegexUtils.isVerifyCode(null));
    }

    @Test
    public void inviteCodeIsFoundInsideOtherText() {
        assertTrue(RegexUtils.isInviteCode("#FANTASY-AbCdE12345#"));
        // isInviteCode needs the whole text to be the wrapped code, while extractInviteCode finds
        // the code inside longer text.
        assertFalse(RegexUtils.isInviteCode("join #FANTASY-AbCdE12345#"));
        assertEquals("AbCdE12345", RegexUtils.extractInviteCode("join me #FANTASY-AbCdE12345# now"));
        // The five-character code here is not extracted, unlike the ten-character one above, so
        // null comes back.
        assertNull(RegexUtils.extractInviteCode("#FANTASY-short#"));
    }
}
