/*
 * Checks that the free-space check uses the data directory's available blocks. With 100 blocks, 20
 * free and 10 available registered, exactly 10 blocks' worth passes and one byte more fails. So
 * the limit is the 10 available blocks, not the 20 free ones.
 */
package com.facebook.ui.disk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DiskUsageUtilTest {
  @Test
  public void answersFromTheInternalStoragesFreeSpace() {
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 10);
    DiskUsageUtil util =
        DiskUsageUtil.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));

    assertTrue(util.hasFreeSpace(10 * ShadowStatFs.BLOCK_SIZE, true));
    assertFalse(util.hasFreeSpace(10 * ShadowStatFs.BLOCK_SIZE + 1, false));
  }
}
