package adapter;

import java.util.List;

import fancy.lib.antivirus.model.RiskThreatData;

/** The section of threats the user can act on. */
public final class RiskThreatGroup extends ThreatGroup {
    public List<RiskThreatData> threats;

    @Override
    public final List<?> getItems() {
        return threats;
    }
}
