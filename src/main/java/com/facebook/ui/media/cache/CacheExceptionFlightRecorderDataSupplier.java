/*
 * Keeps a small in-memory trace of cache errors and supplies it as custom report data under the
 * key cache_log. logError appends one formatted line per SoftError. getCustomData returns the
 * whole trace and ignores the throwable it is given, so every report gets the same recent history.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.diagnostics.TraceLogger;
import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * For each error, extracts the log data from TraceLogger.
 */
@Singleton
public class CacheExceptionFlightRecorderDataSupplier implements FbCustomReportDataSupplier {

  private final int BUFFER_SIZE = 1024 * 4;
  private final int MAX_LINES = 20;

  private final TraceLogger traceLogger;

  @Inject
  public CacheExceptionFlightRecorderDataSupplier() {
    traceLogger = new TraceLogger(BUFFER_SIZE, MAX_LINES);
  }

  public final void logError(SoftError error) {
    // Each line is the error's category, cause and message, joined by single spaces.
    traceLogger.log(StringLocaleUtil.format("%s %s %s", error.getCategory(), error.getCause(), error.getMessage()));
  }

  @Override
  public final String getCustomDataKey() {
    return "cache_log";
  }

  @Override
  public final String getCustomData(Throwable e) {
    return traceLogger.toString();
  }

  private static volatile CacheExceptionFlightRecorderDataSupplier instance;
  private static CacheExceptionFlightRecorderDataSupplier create() {
    return new CacheExceptionFlightRecorderDataSupplier();
  }
  /**
   * Same double-checked singleton pattern as CacheEventLogger; the injector here is only used to
   * enter and exit the singleton scope, because the constructor takes no dependencies. With a null
   * injector and no instance yet, this returns null.
   */
  public static CacheExceptionFlightRecorderDataSupplier getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CacheExceptionFlightRecorderDataSupplier.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();

          byte savedScopeID = scopeSet.applyDefaultScope();
          InjectorThreadStack threadScope = null;
          try {
            threadScope = injector.getInstance(
                SingletonScope.class).enterScope();
            injector.getScopeAwareInjector();
            instance = create();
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
