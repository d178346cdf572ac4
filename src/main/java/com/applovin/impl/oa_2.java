package com.applovin.impl;

import android.content.Context;

import java.io.File;

/**
 * One background task on a named part of the app's storage; the type picks the case. Case 1:
 * deletes the feature's folder of temporary files in the cache (e.g. the photo compress previews).
 */
public final class oa_2 implements Runnable {
    public final Context context;
    public final String name;
    public final int type;

    public oa_2(Context context, String name, int type) {
        this.context = context;
        this.name = name;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            default: {
                File[] files = new File(context.getCacheDir(), name).listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }
}
