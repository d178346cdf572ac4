/*
 * Feeds a RecyclerView the risk messages from a Wi-Fi scan: onCreateViewHolder builds a
 * RiskViewHolder from WifiSecurityMainActivity, and onBindViewHolder puts one WifiRiskItem's
 * message into it.
 */
package fancy.lib.wifisecurity.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import wifi.WifiRiskItem;

import java.util.ArrayList;
import java.util.List;

public final class RiskItemAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list itself, not a copy, so the caller's later changes reach the
     * adapter.
     */
    public final List items;

    public RiskItemAdapter(ArrayList riskItems) {
        this.items = riskItems;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RiskViewHolder instances.
        WifiSecurityMainActivity.RiskViewHolder riskViewHolder = (WifiSecurityMainActivity.RiskViewHolder) holder;

        String riskMessage = ((WifiRiskItem) items.get(position)).message;
        riskViewHolder.riskMessageText.setText(riskMessage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WifiSecurityMainActivity.RiskViewHolder(parent);
    }
}
