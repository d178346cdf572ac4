/*
 * Secondary sort key that reads a recycled screenshot's id, ordering selected screenshots that
 * share the same timestamp.
 */
package app.screenshot.adapter;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;

import java.util.function.ToLongFunction;

public final class RecycleBinIdKey implements ToLongFunction {

    @Override
    public final long applyAsLong(Object obj) {
        RecycleBinScreenshot screenshot = (RecycleBinScreenshot) obj;
        return screenshot.id;
    }
}
