/*
 * Holds the suspended state of NativeAdLoader.handleBidParsing, with slots for a listener, a bid
 * response and an AcmRequest. On resumption invokeSuspend stores the result, sets the sign bit of
 * label and calls the static method again with this object as continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmRequest;
import com.moloco.sdk.internal.publisher.NativeAdListener;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final NativeAdLoader owner;
  public NativeAdListener listener;
  public Object bidResponse;
  public AcmRequest metrics;

  public HandleBidParsingContinuation(NativeAdLoader owner, Continuation<? super HandleBidParsingContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }


  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The owner goes in the second position and this object last; the remaining arguments are
    // null.
    Object outcome = NativeAdLoader.handleBidParsing(null, this.owner, null, null, (Continuation)this);
    // A non-marker outcome comes back wrapped in a kotlin Result.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
  }
}
