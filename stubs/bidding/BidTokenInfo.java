// Stand-in for the Vungle SDK's BidTokenInfo: a bid token or the reason there is none.
package bidding;

public class BidTokenInfo {
    public final String bidToken;
    public final String errorMessage;

    public BidTokenInfo(String bidToken, String errorMessage) {
        this.bidToken = bidToken;
        this.errorMessage = errorMessage;
    }
}
