// Stand-in for the Vungle SDK's UnclosedAdDetector: finds ads that were shown and never closed.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public int checks;

    public static void a(UnclosedAdDetector detector) {
        detector.checks++;
    }
}
