// Stand-in for BidMachine's AdsFormat (an outside SDK no registry serves): the ad formats.
package io.bidmachine;

public enum AdsFormat {
    Banner, Interstitial, Rewarded, Native
}
