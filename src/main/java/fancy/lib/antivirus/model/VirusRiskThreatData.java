package fancy.lib.antivirus.model;

/** A threat found by the virus scan, for the app or file named by target. */
public class VirusRiskThreatData extends RiskThreatData {
    public final int score;

    public VirusRiskThreatData(int score, String target, String title, int type, String details) {
        super(title, details, 0, type);
        this.score = score;
        this.target = target;
        this.packageName = target;
    }
}
