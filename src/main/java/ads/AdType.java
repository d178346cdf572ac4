package ads;

/**
 * The ad formats the app loads and shows.
 */
public enum AdType {
    Interstitial,
    Rewarded,
    Banner,
    Native,
    AppOpen,
    RewardedInterstitial
}
