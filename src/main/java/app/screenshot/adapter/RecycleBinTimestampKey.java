/*
 * Primary sort key for selected recycled screenshots, read from their timestamp so that smaller
 * timestamps come first.
 */
package app.screenshot.adapter;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;

import java.util.function.ToLongFunction;

public final class RecycleBinTimestampKey implements ToLongFunction {

    @Override
    public final long applyAsLong(Object obj) {
        RecycleBinScreenshot screenshot = (RecycleBinScreenshot) obj;
        return screenshot.timestamp;
    }
}
