/*
 * Maps a mediator name to a kotlin Duration held in a long. The short timeout is 8 seconds and the
 * medium one 26 seconds for "AdMob", "LevelPlay" and "MAX", while null or any other name gets 60
 * seconds.
 */
package com.moloco.sdk.internal.mediators;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

/** Timeouts, as Duration values, that are shorter for the known mediators. */
public final class MediatorTimeouts {

public static final long getShortTimeout(@Nullable String mediator) {
    if (mediator != null) {
        // A String switch matches with equals, so case matters: "admob" or "Max" fall through to
        // the 60-second default.
        switch(mediator) {
            case "AdMob":
                return DurationKt.toDuration(8, DurationUnit.SECONDS);
            case "LevelPlay":
                return DurationKt.toDuration(8, DurationUnit.SECONDS);
            case "MAX":
                return DurationKt.toDuration(8, DurationUnit.SECONDS);
        }
    }
    return DurationKt.toDuration(60, DurationUnit.SECONDS);
}

public static final long getMediumTimeout(@Nullable String mediator) {
    if (mediator != null) {
        switch(mediator) {
            case "AdMob":
                return DurationKt.toDuration(26, DurationUnit.SECONDS);
            case "LevelPlay":
                return DurationKt.toDuration(26, DurationUnit.SECONDS);
            case "MAX":
                return DurationKt.toDuration(26, DurationUnit.SECONDS);
        }
    }
    return DurationKt.toDuration(60, DurationUnit.SECONDS);
}
}
