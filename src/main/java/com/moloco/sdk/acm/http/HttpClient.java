package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sy.n_2;

/** HTTP Request interface used to customize the actual HTTP request. */
public interface HttpClient {

  /**
   * Creates and executes an HTTP request for the given metrics, wrapped safely in a {@link Result}.
   *
   * @param metrics the metrics to send.
   * @param configure applied to the request before it is sent.
   * @return The outcome of the request as a {@link Result} of String.
   */
  @Nullable
  Object execute(
      @NotNull MetricsPayload metrics,
      @NotNull Function1<? super n_2, Unit> configure,
      @NotNull Continuation<? super Result<String>> continuation);
}
