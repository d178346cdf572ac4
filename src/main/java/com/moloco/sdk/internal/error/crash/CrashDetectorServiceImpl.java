/*
 * Replaces the process-wide default uncaught exception handler with an UncaughtHandler bound to
 * this service, and saves the handler that was installed before. register wraps the install step
 * in a suspend block and passes it, with Dispatchers.getMain(), to g_2.h, then returns either the
 * suspension marker or Unit. previousHandler is the shared state: the block installs only while it
 * is null.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import x00.g_2;

/**
 * Implements {@link CrashDetectorService} by installing a global uncaught exception handler.
 */
public final class CrashDetectorServiceImpl implements CrashDetectorService {
  /**
   * Default handler captured at install time. It stays null before register runs, and also when no
   * default handler was set.
   */
  @Nullable
  public Thread.UncaughtExceptionHandler previousHandler;
  @NotNull
  public final CrashDependencies dispatcher;

  public CrashDetectorServiceImpl(@NotNull CrashDependencies dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * Installs the global {@link Thread.UncaughtExceptionHandler} on the main dispatcher, keeping the
   * previously installed default handler.
   */
  @Override
  @Nullable
  public final Object register(@NotNull Continuation<? super Unit> continuation) {
    // Block taking a scope and a continuation. It captures the enclosing service, so every
    // instance acts on the same previousHandler.
    @DebugMetadata(c = "com.moloco.sdk.internal.error.crash.CrashDetectorServiceImpl$register$2", f = "CrashDetectorService.kt", l = {}, m = "invokeSuspend")
    final class InstallHandlerBlock extends SuspendLambda implements Function2 {
      public InstallHandlerBlock(Continuation<? super InstallHandlerBlock> completion) {
        super(2, (Continuation) completion);
      }

      @Override
      @NotNull
      public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InstallHandlerBlock((Continuation) completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
        // Builds a fresh block for the given completion and starts it with Unit, as the block
        // needs no input value.
        return ((InstallHandlerBlock) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      @Nullable
      public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, before any handler is touched.
        ResultKt.throwOnFailure(result);
        CrashDetectorServiceImpl service = CrashDetectorServiceImpl.this;
        // installs the handler only once, keeping the handler that was there before
        if (service.previousHandler == null) {
          service.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
          Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(service));
        }
        return Unit.INSTANCE;
      }
    }
    Object outcome = g_2.h(continuation, Dispatchers.getMain(), new InstallHandlerBlock(null));
    // The marker is passed up so the caller suspends; otherwise installation finished immediately.
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return Unit.INSTANCE;
  }
}
