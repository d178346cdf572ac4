package purchases;

// Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
public final class ConsumeRequest {
    public String purchaseToken;
}
