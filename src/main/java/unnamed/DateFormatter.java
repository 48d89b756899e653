/*
 * Formats a date as month-day in the default time zone. A new formatter is made on each call, so
 * no SimpleDateFormat state is shared between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day labels, such as "03-21".
 */
public class DateFormatter {

    public static String format(Date date) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
    }
}
