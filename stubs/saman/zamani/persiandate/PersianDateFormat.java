package saman.zamani.persiandate;

import java.util.Calendar;

/**
 * Small replacement of the PersianDate library's formatter, which is not served by any registry.
 * It knows the one letter the app uses: "w", the day of the Persian week, Saturday "0" to Friday
 * "6". Other characters are copied as they are.
 */
public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        // Calendar counts Sunday 1 to Saturday 7; the Persian week starts on Saturday.
        int weekday = date.calendar.get(Calendar.DAY_OF_WEEK) % 7;
        return pattern.replace("w", String.valueOf(weekday));
    }
}
