/*
 * Shared reporter that samples soft errors and writes the ones it keeps to the Android log as
 * warnings. The string overload builds an error with rate 1, so that error is always logged.
 */
package com.facebook.common.errorreporting;

import android.util.Log;

import com.facebook.inject.InjectorLike;

import java.util.Random;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Writes soft errors to the log, one in every sample-rate errors. */
@Singleton
public class FbErrorReporterImpl implements FbErrorReporter {
  private static final String TAG = "FbErrorReporter";

  private static final FbErrorReporterImpl INSTANCE = new FbErrorReporterImpl();

  private final Random random = new Random();

  /**
   * The injector is ignored; every caller gets the same instance.
   */
  public static FbErrorReporterImpl getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void report(SoftError error) {
    // With rate N above 1, nextInt(N) is 0 about one time in N, so rate 10 logs about a tenth of
    // errors. Rates of 1, 0 or less skip the draw and always log, so nextInt never gets a bound it
    // would reject.
    if (error.getSampleRate() > 1 && random.nextInt(error.getSampleRate()) != 0) {
      return;
    }
    Log.w(TAG, error.getCategory() + " " + error.getMessage(), error.getCause());
  }

  @Override
  public void report(String category, String message) {
    report(SoftError.newBuilder(category, message).build());
  }
}
