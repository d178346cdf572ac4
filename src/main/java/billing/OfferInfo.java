package billing;

/**
 * The offers a product is sold with.
 */
public final class OfferInfo {

    /**
     * One offer: the token a purchase is made with, and the offer's id.
     */
    public static final class Details {
        public final String offerToken;
        public final String offerId;

        public Details(String offerToken, String offerId) {
            this.offerToken = offerToken;
            this.offerId = offerId;
        }
    }
}
