package saman.zamani.persiandate;

import java.util.Calendar;

/**
 * Small replacement of the PersianDate library's date, which is not served by any registry: a
 * moment in time, now when built with no argument.
 */
public class PersianDate {

    final Calendar calendar = Calendar.getInstance();
}
