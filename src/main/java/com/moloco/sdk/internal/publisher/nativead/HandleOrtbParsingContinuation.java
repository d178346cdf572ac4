/*
 * Holds the suspended state of NativeAdLoader.handleOrtbParsing, with untyped slots for an ORTB
 * request and a bid request. After recording the result and flagging label, it resumes the static
 * method with this object as its continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {175}, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final NativeAdLoader owner;
  public Object ortbRequest;
  public Object bidRequest;

  public HandleOrtbParsingContinuation(NativeAdLoader owner, Continuation<? super HandleOrtbParsingContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }



  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Here the owner leads the argument list, unlike in handleBidParsing; the three middle
    // arguments are null.
    Object outcome = NativeAdLoader.handleOrtbParsing(this.owner, null, null, null, (Continuation)this);
    // The suspension marker passes through; other values are wrapped in a Result.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
  }
}
