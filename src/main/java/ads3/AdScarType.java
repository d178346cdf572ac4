package ads3;

/**
 * The ad formats the SCAR adapter collects bidding signals for.
 */
public enum AdScarType {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
