/*
 * An ItemDragCallback built with a null argument. Its getMovementFlags writes a debug log line and
 * returns the same constant on every call.
 */
package selmemex.adapter;

import logging.Logger;

import touch.ItemDragCallback;

public final class GameAppTouchCallback extends ItemDragCallback {

    /**
     * The logger is created for ItemDragCallback's class, so its lines appear under that class and
     * not this subclass.
     */
    public static final Logger LOG = Logger.forClass(ItemDragCallback.class);

    protected GameAppTouchCallback() {
        super(null);
    }

    @Override
    public final int getMovementFlags() {
        Logger logger = LOG;
        logger.debug("=> getMovementFlags");
        // movement flags packed into one int
        return 983055;
    }
}
