// Stand-in for BidMachine's LabelData (an outside SDK no registry serves): a label shown on an ad.
package io.bidmachine;

public final class LabelData {
    public final String text;

    public LabelData(String text) {
        this.text = text;
    }
}
