package dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import browser.model.TabItem;
import wifimodel.WifiWhiteListItem;

/**
 * Stored rows: reads a browser tab from a cursor of the "tab" table, and keeps the Wi-Fi white
 * list (networks by SSID) in preferences.
 */
public final class DataDao {
    private final SharedPreferences prefs;

    public DataDao(Context context) {
        this.prefs = context.getSharedPreferences("wifi_white_list", Context.MODE_PRIVATE);
    }

    /** The tab at the cursor's row; a column the table lacks leaves its field unset. */
    public static TabItem parseTab(Cursor cursor) {
        TabItem tab = new TabItem();
        int id = cursor.getColumnIndex("_id");
        int url = cursor.getColumnIndex("url");
        int title = cursor.getColumnIndex("title");
        int historyCount = cursor.getColumnIndex("history_count");
        if (id >= 0) {
            tab.id = cursor.getLong(id);
        }
        if (url >= 0) {
            tab.url = cursor.getString(url);
        }
        if (title >= 0) {
            tab.title = cursor.getString(title);
        }
        if (historyCount >= 0) {
            tab.historyCount = cursor.getLong(historyCount);
        }
        return tab;
    }

    public boolean contains(String ssid) {
        return prefs.contains(ssid);
    }

    public void insert(WifiWhiteListItem item) {
        save(item);
    }

    public void update(WifiWhiteListItem item) {
        save(item);
    }

    public void delete(String ssid) {
        prefs.edit().remove(ssid).apply();
    }

    /** Every network in the white list. */
    public ArrayList<WifiWhiteListItem> getAll() {
        ArrayList<WifiWhiteListItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                items.add(new WifiWhiteListItem(true, json.optString("ssid"), json.optLong("last_scan_time"),
                        json.optBoolean("has_risk"), entry.getKey()));
            } catch (JSONException e) {
                // A row that cannot be read is left out.
            }
        }
        return items;
    }

    public ArrayList<WifiWhiteListItem> loadWhiteList() {
        return getAll();
    }

    private void save(WifiWhiteListItem item) {
        try {
            JSONObject json = new JSONObject()
                    .put("ssid", item.ssid)
                    .put("last_scan_time", item.lastScanTime)
                    .put("has_risk", item.hasRisk);
            prefs.edit().putString(item.ssid, json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
