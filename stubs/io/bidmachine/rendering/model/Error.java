// Stand-in for BidMachine's rendering Error model (an outside SDK no registry serves).
package io.bidmachine.rendering.model;

public class Error {
    public final String message;

    public Error(String message) {
        this.message = message;
    }
}
