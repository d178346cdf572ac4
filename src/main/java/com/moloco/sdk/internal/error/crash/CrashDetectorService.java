package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A crash handling service that registers a new {@link Thread.UncaughtExceptionHandler}.
 */
public interface CrashDetectorService {

  /**
   * Returns either the suspension marker or Unit, following the suspend calling convention.
   */
  @Nullable
  Object register(@NotNull Continuation<? super Unit> continuation);
}
