// Stand-in for BidMachine's BMError (an outside SDK no registry serves): an error code and message.
package io.bidmachine.utils;

public class BMError {
    public final int code;
    public final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
