/*
 * Checks the cache error logger under Robolectric. Repeats of one error category within a
 * thirty-minute window should reach the error reporter once, counted as ShadowLog entries under
 * the tag FbErrorReporter. Every error, suppressed or not, should still land in the
 * flight-recorder data. The window test moves Robolectric's clock, which works only because the
 * class's @Config instruments the clock package.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The system clock's package is instrumented so that its time follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.common.time")
public class CacheEventLoggerTest {
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
  private final CacheEventLogger logger = CacheEventLogger.getInstance(injector);

  private void report(CacheEventLogger$CacheErrorCategory category, String message) {
    // The test class goes in as the source and null as the last argument; the first test expects
    // the recorded line to show the category, then null, then the class name and the message after
    // a colon.
    logger.reportError(category, CacheEventLoggerTest.class, message, null);
  }

  private static int reports() {
    return ShadowLog.getLogsForTag("FbErrorReporter").size();
  }

  @Test
  public void reportsOncePerCategoryAndRecordsEveryError() {
    report(CacheEventLogger$CacheErrorCategory.DELETE_FILE, "first");
    report(CacheEventLogger$CacheErrorCategory.DELETE_FILE, "second");
    report(CacheEventLogger$CacheErrorCategory.WRITE_RENAME_FILE, "other");

    // Two reports, not three: the second DELETE_FILE falls inside its category's window and is
    // suppressed, while WRITE_RENAME_FILE has a window of its own.
    assertEquals(2, reports());
    // The suppressed second DELETE_FILE is still found here, so the flight recorder keeps every
    // error, not only the reported ones.
    String log = CacheExceptionFlightRecorderDataSupplier.getInstance(injector).getCustomData(null);
    assertTrue(log.contains("MEDIACACHE_ERROR_DELETE_FILE null "
        + CacheEventLoggerTest.class.getName() + ":second"));
    assertTrue(log.contains("MEDIACACHE_ERROR_WRITE_RENAME_FILE"));
  }

  @Test
  public void windowOfThirtyMinutesIncludesItsEnd() {
    report(CacheEventLogger$CacheErrorCategory.WRITE_CREATE_TEMPFILE, "at 0");
    ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
    // Exactly 30 minutes after the first report still counts as inside the window, so no new
    // report is made; one more millisecond ends the window.
    report(CacheEventLogger$CacheErrorCategory.WRITE_CREATE_TEMPFILE, "at 30 min");
    assertEquals(1, reports());

    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
    report(CacheEventLogger$CacheErrorCategory.WRITE_CREATE_TEMPFILE, "after");
    assertEquals(2, reports());
  }
}
