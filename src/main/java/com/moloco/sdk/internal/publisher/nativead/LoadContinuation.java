/*
 * Holds the suspended state of NativeAdLoader.load, keeping only the resumed result, the label and
 * the owning loader. It resumes by calling owner.load again with null arguments and this object as
 * continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {99}, m = "load-BWLJW6A")
public final class LoadContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final NativeAdLoader owner;

  public LoadContinuation(NativeAdLoader owner, Continuation<? super LoadContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }



  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // The sign bit is set on label, so 0 becomes -2147483648, before the method is re-entered.
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.owner.load(null, null, null, this);
    // Result wraps only a non-marker outcome.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
  }
}
