package wifimodel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * A Wi-Fi network as the white list shows it: trusted networks are skipped by the security scan.
 */
public class WifiWhiteListItem implements Cloneable {
    public boolean inWhiteList;
    public final String ssid;
    public long lastScanTime;
    public boolean hasRisk;
    // The stored row's key; null for a network not stored yet
    public String wifiId;

    public WifiWhiteListItem(boolean inWhiteList, String ssid, long lastScanTime, boolean hasRisk, String wifiId) {
        this.inWhiteList = inWhiteList;
        this.ssid = ssid;
        this.lastScanTime = lastScanTime;
        this.hasRisk = hasRisk;
        this.wifiId = wifiId;
    }

    /** The same network when the SSIDs match, so a row bound earlier still finds its entry. */
    @Override
    public boolean equals(Object other) {
        return other instanceof WifiWhiteListItem && Objects.equals(ssid, ((WifiWhiteListItem) other).ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ssid);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Rows are the same network when the SSIDs match; their content also compares the white list
     * state.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<WifiWhiteListItem> {
        @Override
        public boolean areItemsTheSame(WifiWhiteListItem oldItem, WifiWhiteListItem newItem) {
            return Objects.equals(oldItem.ssid, newItem.ssid);
        }

        @Override
        public boolean areContentsTheSame(WifiWhiteListItem oldItem, WifiWhiteListItem newItem) {
            return Objects.equals(oldItem.ssid, newItem.ssid) && oldItem.inWhiteList == newItem.inWhiteList;
        }
    }
}
