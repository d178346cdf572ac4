// Stand-in for an internal class of the ironSource SDK: a deferred step that counts how often it ran.
package com.ironsource;

public class mq_2 {
    public int runs;

    public static void k(mq_2 step) {
        step.runs++;
    }

    public com.ironsource.mediationsdk.logger.IronSourceError lastError;

    public static void g(mq_2 step, com.ironsource.mediationsdk.logger.IronSourceError error) {
        step.lastError = error;
    }
}
