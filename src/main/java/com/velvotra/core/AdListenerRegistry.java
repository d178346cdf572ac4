package com.velvotra.core;

import java.util.ArrayList;

/**
 * The ad event listeners every ad provider reports its loads, shows, clicks and closes to.
 */
public final class AdListenerRegistry {
    public final ArrayList<AdsManager.AdEventListener> listeners = new ArrayList<>();
}
