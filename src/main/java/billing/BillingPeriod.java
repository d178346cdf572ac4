package billing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A subscription or trial period: a count of days, weeks, months or years, or a lifetime
 * purchase. Play Billing writes periods in ISO 8601, e.g. "P1M" or "P3D".
 */
public final class BillingPeriod {
    public enum Unit { DAY, WEEK, MONTH, YEAR, LIFETIME }

    private static final Pattern ISO = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    public final Unit unit;
    public final int count;

    public BillingPeriod(Unit unit, int count) {
        this.unit = unit;
        this.count = count;
    }

    /** The period of an ISO 8601 text such as "P1Y", or null when the text is not one. */
    public static BillingPeriod parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = ISO.matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        Unit[] units = {Unit.YEAR, Unit.MONTH, Unit.WEEK, Unit.DAY};
        for (int i = 0; i < units.length; i++) {
            if (m.group(i + 1) != null) {
                return new BillingPeriod(units[i], Integer.parseInt(m.group(i + 1)));
            }
        }
        return null;
    }

    /** The length in days, counting a month as 30 and a year as 365; 0 for a lifetime purchase. */
    public int getDays() {
        switch (unit) {
            case DAY: return count;
            case WEEK: return count * 7;
            case MONTH: return count * 30;
            case YEAR: return count * 365;
            default: return 0;
        }
    }

    @Override
    public String toString() {
        return count + " " + unit;
    }
}
