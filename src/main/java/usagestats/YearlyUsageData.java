package usagestats;

/** The app usage of one year, as the yearly usage screen shows it. */
public final class YearlyUsageData {
    /** The year's use of each app, longest first; count is the total in milliseconds. */
    public final signature.SignatureBatch usage = new signature.SignatureBatch();
}
