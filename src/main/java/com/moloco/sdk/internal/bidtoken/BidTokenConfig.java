/*
 * Exposes one shared coroutine dispatcher, the kotlinx IO dispatcher, as a static constant.
 */
package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class BidTokenConfig {
  @NotNull
  public static final CoroutineDispatcher scope = Dispatchers.getIO();
}
