package viewutil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger;

/**
 * Inflates list rows with the context of the view that will hold them.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(View contextView, int layoutId, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attachToParent);
    }

    public static void logWithValue(String message, int value, Logger logger) {
        logger.debug(message + value);
    }
}
