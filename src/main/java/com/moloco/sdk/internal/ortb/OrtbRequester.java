/*
 * Declares one suspending call that sends a request string and yields a BidResult holding a
 * BidResponse or an Exception.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.BidResult;
import com.moloco.sdk.internal.ortb.model.BidResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbRequester {
    @Nullable
    Object sendRequest(@NotNull String request, @NotNull Continuation<? super BidResult<BidResponse, Exception>> continuation);
}
