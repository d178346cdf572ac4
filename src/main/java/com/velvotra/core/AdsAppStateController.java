/*
 * Turns process-wide lifecycle changes into foreground and background calls on registered
 * listeners. The single instance registers itself with the process lifecycle when first created.
 * From then on, each process resume calls onAppForeground and each process pause calls
 * onAppBackground on every listener, in the order the listeners were added.
 */
package com.velvotra.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import logging.Logger2;

import java.util.ArrayList;

/**
 * Observers App life cycle, pass app went to foreground / background event to relative handler to process.
 */
public class AdsAppStateController implements DefaultLifecycleObserver {

    @SuppressLint("StaticFieldLeak")
    public static volatile AdsAppStateController instance;
    public static final Logger2 LOG = new Logger2("AdsAppStateController");

    /**
     * Dispatch iterates this list, so adding to it from inside a listener callback throws
     * ConcurrentModificationException.
     */
    public final ArrayList<AppStateListener> listeners;

    private AdsAppStateController() {
        listeners = new ArrayList<>();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static AdsAppStateController getInstance() {
        if (instance == null) {
            synchronized (AdsAppStateController.class) {
                if (instance == null) {
                    instance = new AdsAppStateController();
                }
            }
        }
        return instance;
    }

    /**
     * Check whether the app process is in the foreground or visible.
     */
    public static boolean isAppInForeground() {
        // getMyMemoryState fills in the importance of the current process; only foreground and
        // visible count, so a process that is merely running a service or is cached returns false.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LOG.debug("==> onResume");
        for (AppStateListener listener : listeners) {
            listener.onAppForeground();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LOG.debug("==> onPause");
        for (AppStateListener listener : listeners) {
            listener.onAppBackground();
        }
    }

    public interface AppStateListener {
        void onAppForeground();

        void onAppBackground();
    }
}
