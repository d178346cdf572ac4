/*
 * Holds the suspended state of PostMetricsRequestImpl.makeMetricsRequest and resumes it. When the
 * awaited work completes, invokeSuspend stores the result, flags label and calls the method again
 * with this object as its continuation.
 */
package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sy.y_2;

@DebugMetadata(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = {133, 82}, m = "makeMetricsRequest-BWLJW6A")
public final class MakeMetricsRequestContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final PostMetricsRequestImpl owner;
  public PostMetricsRequestImpl client;
  public y_2 request;

  public MakeMetricsRequestContinuation(PostMetricsRequestImpl owner, Continuation<? super MakeMetricsRequestContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }



  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Setting the sign bit keeps the low bits intact, so a label of 1 becomes -2147483647 before
    // the method is re-entered.
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.owner.makeMetricsRequest(0L, null, null, this);
    // The suspension marker passes through unchanged; any other value is wrapped in a kotlin
    // Result.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
  }
}
