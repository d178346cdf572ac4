/*
 * Subclasses put one ad format's bidding signal into the results holder. The second overload also
 * takes a signal key. Both receive the completion counter alongside the holder.
 */
package provider;

import android.content.Context;

import ads3.AdScarType;
import concurrency.CompletionCounter;
import expandable.ExpandableGroupManager;

/**
 * Collects the bidding signal of one ad format into the results holder.
 */
public abstract class SignalProvider {
    public abstract void generateSignal(Context context, AdScarType adType, CompletionCounter completionCounter,
                                        ExpandableGroupManager results);

    public abstract void generateSignal(Context context, String signalKey, AdScarType adType,
                                        CompletionCounter completionCounter, ExpandableGroupManager results);
}
