package com.velvotra.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners told about every ad event; safe to change while events are being sent.
 */
public final class AdEventListenerList {
    public final List<AdsManager.AdEventListener> listeners = new CopyOnWriteArrayList<>();
}
