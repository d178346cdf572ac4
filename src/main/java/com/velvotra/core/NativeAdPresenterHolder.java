package com.velvotra.core;

import java.util.Stack;

/**
 * Native ad presenters waiting for an ad; the newest is served first when one loads.
 */
public final class NativeAdPresenterHolder {
    private static final NativeAdPresenterHolder INSTANCE = new NativeAdPresenterHolder();

    public final Stack<AdsManager.NativeAdPresenter2> presenters = new Stack<>();

    public static NativeAdPresenterHolder getInstance() {
        return INSTANCE;
    }
}
