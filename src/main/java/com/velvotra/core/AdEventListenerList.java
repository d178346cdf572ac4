package com.velvotra.core;

import java.util.ArrayList;

/**
 * The listeners told about every ad event.
 */
public final class AdEventListenerList {
    public final ArrayList<AdsManager.AdEventListener> listeners = new ArrayList<>();
}
