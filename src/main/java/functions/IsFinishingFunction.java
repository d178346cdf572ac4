package functions;

import android.app.Activity;

import java.util.function.Function;

/** Whether an activity is finishing or gone. */
public final class IsFinishingFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object activity) {
        Activity a = (Activity) activity;
        return a.isFinishing() || a.isDestroyed();
    }
}
