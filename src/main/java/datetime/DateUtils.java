package datetime;

import java.text.DateFormat;
import java.util.Date;

/** Dates in the user's own short form. */
public final class DateUtils {
    public static String formatDate(long time) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(time));
    }
}
