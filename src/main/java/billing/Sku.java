package billing;

/** A product of the demo upgrade screen: its store id, price text and free-trial days. */
public class Sku {
    public final String id;
    public final String priceText;
    public final int freeTrialDays;

    public Sku(String id, String priceText, int freeTrialDays) {
        this.id = id;
        this.priceText = priceText;
        this.freeTrialDays = freeTrialDays;
    }

    public boolean hasFreeTrial() {
        return freeTrialDays > 0;
    }
}
