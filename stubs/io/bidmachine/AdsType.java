// Stand-in for BidMachine's AdsType (an outside SDK no registry serves): the kinds of ads.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native
}
