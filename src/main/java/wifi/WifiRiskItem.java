package wifi;

/**
 * One finding of the Wi-Fi security scan on the connected network; riskType 0 means no risk.
 */
public class WifiRiskItem {
    public final int riskType;
    public final int riskLevel;
    public final String wifiName;
    public final String message;

    public WifiRiskItem(int riskType, int riskLevel, String wifiName, String message) {
        this.riskType = riskType;
        this.riskLevel = riskLevel;
        this.wifiName = wifiName;
        this.message = message;
    }
}
