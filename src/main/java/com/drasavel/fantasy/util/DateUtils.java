/*
 * Parses and formats timestamp strings for contests. getBetCountdownText shows an hour-and-minute
 * countdown when the bet end is less than a day away, and otherwise a date built by formatDate.
 * formatDate and formatBetEndTime parse the input, then move it by the difference between the GMT
 * and GMT+8 raw offsets through convertTimeZone before formatting. parseToMillis returns epoch
 * milliseconds and reads the ISO pattern as GMT. Empty or unparseable input gives an empty string
 * or 0, except that formatDate returns ":" for null or empty input.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static String getBetCountdownText(Context context, Contest contest) {

        String betEndTime = contest.getBetEndTime();
        String matchDate = contest.getMatchDate();
        // Returned as is when betEndTime is empty or cannot be parsed.
        String result = "";
        if(betEndTime.isEmpty())
            return result;

        String aDate = betEndTime;
        String bDate = matchDate;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // Reads the literal trailing Z as GMT, so aTime is the real instant and can be compared
        // with currentTimeMillis.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date aTime = null;
        try {
            aTime = sdf.parse(aDate);
        } catch (ParseException e) {
            return result;
        }

        long now = System.currentTimeMillis();
        long aTimeLong = aTime.getTime();
        long duration = aTimeLong - now;

        // Example: a duration of 9,000,000 ms gives day ≈ 0.104, h = 2 (2.5 hours truncated) and m
        // = 150 % 60 = 30.
        float day = duration/1000.0f/60.0f/60.0f/24.0f;

        if(day > 0.0f && day < 1.0f) {
            int h = (int)(duration/1000.0f/60.0f/60.0f);
            int m = (int)(duration/1000.0f/60.0f % 60.0f);

            // When the bet end string equals the match date, the text counts down to match start;
            // otherwise it counts down to bet end.
            if(aDate.equals(bDate))
                result = context.getString(R.string.distance_from_match_start) + h + context.getString(R.string.h) + m + context.getString(R.string.m);
            else
                result = context.getString(R.string.distance_from_bet_end) + h + context.getString(R.string.h) + m + context.getString(R.string.m);
        } else {
            // Deadlines already passed (day <= 0) and deadlines a day or more away come here.
            result = formatDate(betEndTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM月dd日 HH:mm");
        }

        return result;
    }

    public static String formatBetEndTime(@NonNull String date, String pattern) {
        if(date.isEmpty())
            return "";

        // Parsed in the device's default time zone, then moved by convertTimeZone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

        Date aTime = null;
        try {
            aTime = sdf.parse(date);
        } catch (ParseException e) {
            return "";
        }

        aTime = convertTimeZone(aTime, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT+8:00"));

        sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(aTime);

    }

    public static String formatDate(String date, String inputPattern, String outputPattern) {

        if(date == null || date.isEmpty()) {
            return ":";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.getDefault());

        Date aTime = null;
        try {
            aTime = sdf.parse(date);
        } catch (ParseException e) {
            return "";
        }

        // Only input in the ISO pattern is moved from GMT to GMT+8; other patterns are formatted
        // exactly as parsed.
        if(inputPattern.equals("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
            aTime = convertTimeZone(aTime, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT+8:00"));
        }

        sdf = new SimpleDateFormat(outputPattern, Locale.getDefault());
        return sdf.format(aTime);

    }

    public static Date convertTimeZone(Date date, TimeZone fromTimeZone, TimeZone toTimeZone){
        if(date == null) { return null;}
        long fromTimeZoneOffset = fromTimeZone.getRawOffset();
        long toTimeZoneOffset = toTimeZone.getRawOffset();

        // Example: GMT's raw offset 0 minus GMT+8's 28,800,000 gives -28,800,000, so the returned
        // Date is eight hours later than the input.
        long diffTimeZone = fromTimeZoneOffset - toTimeZoneOffset;
        return new Date(date.getTime()-diffTimeZone);
    }

    public static long parseToMillis(String date, String pattern) {

        // An empty string returns 0 before any parsing; a null date is not checked.
        if(date.isEmpty()) {
            return 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Only the ISO pattern is read as GMT; every other pattern uses the default zone.
        if(pattern.equals("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        Date aTime = null;
        try {
            aTime = sdf.parse(date);
        } catch (ParseException e) {
            return 0;
        }

        return aTime.getTime();
    }
}
