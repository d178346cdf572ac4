/*
 * Holds the suspended state of NativeAdLoader.fetchAssets, along with the loader it belongs to. It
 * resumes the method by passing itself back as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {239}, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final NativeAdLoader owner;
  public NativeAdLoader loader;
  public String adId;
  public AcmRequest metrics;

  public FetchAssetsContinuation(NativeAdLoader owner, Continuation<? super FetchAssetsContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }



  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Unlike the other resume paths, the outcome, including the suspension marker, is returned as
    // is with no Result wrapping.
    Object outcome = NativeAdLoader.fetchAssets(this.owner, (String) null, 0L, this);
    return outcome;
  }
}
