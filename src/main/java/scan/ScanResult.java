package scan;

import java.util.ArrayList;
import java.util.List;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;

/** What a full antivirus scan found: the risks by kind, and the checks that passed. */
public final class ScanResult {
    public List<RiskThreatData> riskThreats = new ArrayList<>();
    public List<RiskThreatData> virusThreats = new ArrayList<>();
    public List<RiskThreatData> malwareThreats = new ArrayList<>();
    public List<RiskThreatData> otherThreats = new ArrayList<>();
    public List<SafetyThreatData> safetyThreats = new ArrayList<>();

    public final int getThreatCount() {
        return riskThreats.size() + virusThreats.size() + malwareThreats.size() + otherThreats.size();
    }
}
