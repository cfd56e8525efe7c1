/*
 * Turns player data into display values: an age from a birthday string, and minutes-played labels
 * followed by the dppg value for basketball and football. Stats are looked up in each
 * PlayerHistory's stats map using localized string resources as keys, so the keys depend on those
 * resources.
 */
package com.drasavel.fantasy.util;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PlayerStatsUtil {
    public static int getAge(Player player){
        int age = 0;
        try {
            Locale curLocale = Locale.getDefault();
            SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd", curLocale);
            // The birthday must be in yyyy-MM-dd form; a parse error or any other failure is
            // swallowed and the age stays 0.
            Date parseDate = parseDateFormat.parse(player.getBirthday());

            //Convert the birthday from GMT to GMT+8:00 before calculating the age.
            Date displayBirthday = DateUtils.convertTimeZone(parseDate, TimeZone.getTimeZone("GMT"),
                    TimeZone.getTimeZone("GMT+8:00"));
            age = calculateAge(displayBirthday);
        } catch (ParseException e) {
        } catch (Exception e) {
        }

        return age;
    }

    private static int calculateAge(Date date) {
        Calendar cal = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        int age = 0;
        if (date != null)
        {
            now.setTime(new Date());
            cal.setTime(date);
            // A birth date after the current time yields 0.
            if (cal.after(now))
            {
                return age;
            }
            age = now.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
            int dayOfYearNow = now.get(Calendar.DAY_OF_YEAR);
            int dayOfYearBirth = cal.get(Calendar.DAY_OF_YEAR);
            System.out.println("nowDayOfYear:" + dayOfYearNow + " bornDayOfYear:" + dayOfYearBirth);
            // One year is subtracted when this year's birthday hasn't come yet: a birth
            // day-of-year of 200, a current day-of-year of 100 and a year difference of 24 give
            // 23.
            if (dayOfYearNow < dayOfYearBirth)
            {
                age--;
            }
        }

        return age;
    }

    public static String getBasketballPlayTime(Context c, PlayerHistory playerHistory) {
        String dppg;
        String playTime = playerHistory.getStats()
                .get(c.getString(R.string.basketball_table_item_name_5));
        // A missing, empty or "0" play time shows only "-" without the dppg; otherwise a time of
        // "32" gives "32'" plus four spaces plus the dppg.
        if(null != playTime && !playTime.isEmpty() && !playTime.equals("0")) {
          dppg = playTime + "'" + "    " + playerHistory.getDppg();
        } else {
            dppg = "-";
        }
        return dppg;
    }

    public static String getFootballPlayTime(Context c, PlayerHistory playerHistory) {
        String playTime;
        String onTime = playerHistory.getStats().get(c.getString(R.string.football_table_item_name_5));
        String offTime = playerHistory.getStats().get(c.getString(R.string.football_table_item_name_6));
        // Both the on and off minutes must be present in the stats map; blank values count as 0,
        // and non-numeric text throws NumberFormatException.
        if(offTime.trim().isEmpty()){
            offTime = "0";
        }
        if(onTime.trim().isEmpty()){
            onTime = "0";
        }
        // With no substitution minutes, a common flag stat equal to "1" is shown as a full 90
        // minutes, and anything else as "-'".
        if(Integer.valueOf(offTime) == 0 && Integer.valueOf(onTime) == 0) {
            if(playerHistory.getStats().get(c.getString(R.string.football_table_item_name_common_1)).equals("1")) {
                playTime = "90'" + "    " + playerHistory.getDppg();
            } else {
                playTime = "-'" + "    " + playerHistory.getDppg();
            }
        } else {
            int onOffPlayTime = Integer.valueOf(offTime) - Integer.valueOf(onTime);
            if(onOffPlayTime == 0) {
                playTime = "-'" + "    " + playerHistory.getDppg();
            } else if(onOffPlayTime < 0) {
                onOffPlayTime = 90 - Integer.valueOf(onTime);
                playTime = onOffPlayTime + "'" + "    " + playerHistory.getDppg();
            } else {
                // This covers a starter taken off (on 0, off 70 gives 70) and a substitute later
                // taken off (on 20, off 70 gives 50).
                playTime = onOffPlayTime + "'" + "    " + playerHistory.getDppg();
            }
        }
        return playTime;
    }
}
