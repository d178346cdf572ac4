/*
 * Suspend block that reports a failed ad load by calling listener.onAdLoadFailed with the captured
 * event and ad markup. create copies the three captured values into a new instance tied to the
 * given continuation, invoke builds such an instance and runs it at once, and invokeSuspend makes
 * the call without ever suspending.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadFailedEvent;
import com.moloco.sdk.internal.ortb.model.AdMarkup;
import com.moloco.sdk.internal.publisher.NativeAdListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedEventBlock extends SuspendLambda implements Function2 {

  public final NativeAdListener listener;
  public final AdLoadFailedEvent event;
  public final AdMarkup adResponse;

  public FireAdLoadFailedEventBlock(NativeAdListener listener, AdLoadFailedEvent event, AdMarkup adResponse, Continuation<? super FireAdLoadFailedEventBlock> continuation) {
    // Arity 2 matches Function2: a coroutine scope and a continuation.
    super(2, (Continuation)continuation);
    this.listener = listener;
    this.event = event;
    this.adResponse = adResponse;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
    AdLoadFailedEvent failedEvent = event;
    AdMarkup markup = adResponse;
    return (Continuation<Unit>) (Continuation) new FireAdLoadFailedEventBlock(listener, failedEvent, markup, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each invocation runs a fresh copy, so a block can be started more than once without sharing
    // continuation state.
    return ((FireAdLoadFailedEventBlock) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // If resumed with a failure this throws, and the listener is not notified.
    ResultKt.throwOnFailure(result);
    AdLoadFailedEvent failedEvent = event;
    AdMarkup markup = adResponse;
    listener.onAdLoadFailed(failedEvent, markup);
    // Unit is returned directly since nothing here waits.
    return Unit.INSTANCE;
  }

}
