/*
 * Checks two Bitmaps helpers against real pixel buffers under Robolectric's native graphics mode.
 * copyBitmap must copy every pixel and reject a source whose size or config differs from the
 * destination. reconfigureBitmap may change the dimensions only while they still fit the bitmap's
 * existing allocation.
 */
package com.facebook.imagepipeline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapsTest {
  @Test
  public void copyBitmapCopiesPixelsBetweenArgbBitmapsOfOneSizeOnly() {
    Bitmap src = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
    src.eraseColor(Color.RED);
    // The one blue pixel is in the last row and column, so a copy that stopped short of the end
    // would leave dest red there.
    src.setPixel(19, 9, Color.BLUE);
    Bitmap dest = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

    Bitmaps.copyBitmap(dest, src);

    assertEquals(Color.RED, dest.getPixel(0, 0));
    assertEquals(Color.BLUE, dest.getPixel(19, 9));
    assertThrows(IllegalArgumentException.class,
        () -> Bitmaps.copyBitmap(Bitmap.createBitmap(20, 11, Bitmap.Config.ARGB_8888), src));
    assertThrows(IllegalArgumentException.class,
        () -> Bitmaps.copyBitmap(dest, Bitmap.createBitmap(20, 10, Bitmap.Config.RGB_565)));
  }

  @Test
  public void reconfigureBitmapResizesWithinTheAllocationOnly() {
    Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

    Bitmaps.reconfigureBitmap(bitmap, 10, 20);

    assertEquals(10, bitmap.getWidth());
    assertEquals(20, bitmap.getHeight());
    // At 4 bytes per ARGB_8888 pixel, 20x10 and 10x20 both take 800 bytes, while 21x10 would need
    // 840, more than was allocated.
    assertThrows(IllegalArgumentException.class, () -> Bitmaps.reconfigureBitmap(bitmap, 21, 10));
  }
}
