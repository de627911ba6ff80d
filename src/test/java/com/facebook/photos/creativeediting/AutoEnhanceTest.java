/*
 * Gets AutoEnhancePostprocessorProvider from the application's injector and applies its
 * postprocessors at enhancement values 50 and 100 to a tiny bitmap with two greys. The value
 * scales the change. The postprocessor made for 100 is an EditablePhotoViewRepeatedPostprocessor,
 * which keeps the bitmap it processed and, when setEnhancementValue changes, processes it again
 * from its original pixels.
 */
package com.facebook.photos.creativeediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.facebook.app.FbApplication;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The auto-enhance postprocessor that the crop controller hands to the crop dialog's photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoEnhanceTest {
  @Test
  public void enhancementChangesTheBitmapInProportionAndANewValueReruns() {
    FbInjector injector = ((FbApplication) RuntimeEnvironment.getApplication()).getInjector();
    AutoEnhancePostprocessorProvider provider =
        injector.getInstance(AutoEnhancePostprocessorProvider.class);
    // One face rectangle over the whole unit square, passed alike for both values.
    ImmutableList<RectF> faces = ImmutableList.of(new RectF(0, 0, 1, 1));

    Bitmap half = dullBitmap();
    provider.get(50, faces).process(half);
    Bitmap full = dullBitmap();
    EditablePhotoViewRepeatedPostprocessor postprocessor =
        (EditablePhotoViewRepeatedPostprocessor) provider.get(100, faces);
    postprocessor.process(full);

    // Dull greys 100 and 140: fully enhanced they are stretched to black and white and lifted.
    assertEquals(38, Color.red(full.getPixel(0, 0)));
    assertEquals(255, Color.red(full.getPixel(1, 0)));
    // Half the value goes half the way.
    assertEquals(69, Color.red(half.getPixel(0, 0)), 1);
    assertEquals(198, Color.red(half.getPixel(1, 0)), 1);

    // A new value processes the delivered bitmap again, from its pixels as they came.
    postprocessor.setEnhancementValue(50);
    // full was processed at 100; it now equals half only if the rerun started from 100 and 140
    // rather than from the already enhanced 38 and 255.
    assertEquals(Color.red(half.getPixel(0, 0)), Color.red(full.getPixel(0, 0)));
    assertEquals(Color.red(half.getPixel(1, 0)), Color.red(full.getPixel(1, 0)));
    assertTrue(postprocessor.isSessionReady());
  }

  private static Bitmap dullBitmap() {
    Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
    bitmap.setPixel(0, 0, Color.rgb(100, 100, 100));
    bitmap.setPixel(1, 0, Color.rgb(140, 140, 140));
    return bitmap;
  }

}
