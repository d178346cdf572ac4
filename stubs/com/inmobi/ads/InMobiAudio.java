// Stand-in for the InMobi SDK's InMobiAudio: a deferred step that counts how often it ran.
package com.inmobi.ads;

public class InMobiAudio {
    public int runs;

    public static void a(InMobiAudio step) {
        step.runs++;
    }
}
