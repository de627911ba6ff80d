/*
 * Sends media cache errors to the error reporter with throttling per category, and also records
 * each error in a flight-recorder trace. reportError builds a soft error and asks
 * isRecentlyReported whether that category was sent within the last thirty minutes. It reports
 * only if not, and logs the error to the shared data supplier either way. The last-report map is
 * keyed by category name and is shared by every caller of the singleton from getInstance.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.errorreporting.SoftErrorBuilder;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheEventLogger {
  private final static Class<?> TAG = CacheEventLogger.class;

  // To avoid oversubscription of reports (e.g. reoccurring I/O exceptions)
  // to Error Reporting, at most one report per category is sent within
  // this interval.
  private final static long ERROR_REPORTING_DELAY_MS = 30 * 60 * 1000;

  private final Clock clock;
  private final FbErrorReporter errorReporter;

  // The following map needs to be thread safe.
  // Races in the read-modify-update code paths are tolerated.
  private final ConcurrentMap<String, Long> lastReportTimes;

  private final CacheExceptionFlightRecorderDataSupplier flightRecorderDataSupplier;

  @Inject
  public CacheEventLogger(
      Clock clock,
      FbErrorReporter errorReporter,
      CacheExceptionFlightRecorderDataSupplier flightRecorderDataSupplier) {
    this.clock = clock;
    this.errorReporter = errorReporter;
    this.lastReportTimes = Maps.newConcurrentMap();
    this.flightRecorderDataSupplier = flightRecorderDataSupplier;
  }

  /**
   * The flight recorder gets the error even when the report is throttled; only the error reporter
   * is rate limited.
   */
  public final void reportError(
      CacheEventLogger$CacheErrorCategory category, Class<?> reporter, String message, @Nullable Throwable exception) {
    SoftError error = buildSoftError(category, reporter, message, exception);

    if (!isRecentlyReported(category.name())) {
      errorReporter.report(error);
    }

    flightRecorderDataSupplier.logError(error);
  }

  @VisibleForTesting
  private static SoftError buildSoftError(
      CacheEventLogger$CacheErrorCategory category, Class<?> reporter, String message, @Nullable Throwable exception) {
    // The category becomes part of the soft error's category string, so WRITE_CREATE_DIR gives
    // MEDIACACHE_ERROR_WRITE_CREATE_DIR. The message is prefixed with the reporter class name and
    // a colon.
    SoftErrorBuilder builder = SoftError.newBuilder(
        "MEDIACACHE_ERROR_" + category.name(),
        reporter.getName() + ":" + message).setSampleRate(1);

    if (exception != null) {
      builder.setCause(exception);
    }

    return builder.build();
  }

  /** Determines if an error reporting happened recently and updates the report time if not */
  @VisibleForTesting
  private boolean isRecentlyReported(String category) {
    long now = clock.now();
    Long lastReportTime = lastReportTimes.get(category);

    // Example: after a report at 0 ms, a call at 1,800,000 ms (exactly thirty minutes) is still
    // throttled because the check uses <=. A call at 1,800,001 ms is sent and becomes the new
    // stored time.
    if (lastReportTime != null && now - lastReportTime <= ERROR_REPORTING_DELAY_MS) {
      return true;
    }

    // The time is stored only when a report will be sent, so throttled calls do not push the
    // window forward.
    lastReportTimes.put(category, now);
    return false;
  }

  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance.
   */
  private static volatile CacheEventLogger instance;
  private static CacheEventLogger create(InjectorLike injector) {
    return new CacheEventLogger(
        SystemClockMethodAutoProvider.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        CacheExceptionFlightRecorderDataSupplier.getInstance(injector));
  }

  /**
   * Double-checked lazy creation; if no instance exists yet and injector is null, this returns
   * null. Creation runs inside the singleton scope with the default scope applied. The nested
   * finally blocks exit that scope and restore the saved scope ID even if construction throws.
   */
  public static CacheEventLogger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CacheEventLogger.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();

          byte savedScopeID = scopeSet.applyDefaultScope();
          InjectorThreadStack threadScope = null;
          try {
            threadScope = injector.getInstance(
                SingletonScope.class).enterScope();
            instance = create(injector.getScopeAwareInjector());
          } finally {
            try {
              if (threadScope != null) {
                SingletonScope.exitScope(threadScope);
              }
            } finally {
              scopeSet.restore(savedScopeID);
            }
          }
        }
      }
    }
    return instance;
  }
}
