// Stand-in for BidMachine's PrivacySheetData (an outside SDK no registry serves); the code only
// passes it on.
package io.bidmachine;

/** What the privacy sheet of an ad shows. */
public class PrivacySheetData {
}
