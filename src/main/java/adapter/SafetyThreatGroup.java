package adapter;

import java.util.List;

import fancy.lib.antivirus.model.SafetyThreatData;

/** The section of checks that passed. */
public final class SafetyThreatGroup extends ThreatGroup {
    public List<SafetyThreatData> threats;

    @Override
    public final List<?> getItems() {
        return threats;
    }
}
