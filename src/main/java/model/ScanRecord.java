package model;

/** The last Wi-Fi security scan of one network. */
public final class ScanRecord {
    public final boolean inWhiteList;
    public final String ssid;
    public final long scanTime;
    public final boolean hasRisk;
    /** The types of the risks found, each after a comma. */
    public final String riskTypes;

    public ScanRecord(boolean inWhiteList, String ssid, long scanTime, boolean hasRisk, String riskTypes) {
        this.inWhiteList = inWhiteList;
        this.ssid = ssid;
        this.scanTime = scanTime;
        this.hasRisk = hasRisk;
        this.riskTypes = riskTypes;
    }
}
