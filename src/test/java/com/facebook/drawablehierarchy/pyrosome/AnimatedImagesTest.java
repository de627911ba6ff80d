/*
 * Robolectric tests for animated images: an animated result turned into a drawable by the request
 * controller, and WebP frames drawn at requested bounds. Both get their factories from the app's
 * injector, and frame timing is driven by advancing the main looper.
 */
package com.facebook.drawablehierarchy.pyrosome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableAnimatedBitmap;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.animated.base.AnimatedDrawableBackend;
import com.facebook.ui.images.animated.impl.AnimatedDrawableFactory;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.ui.images.webp.WebPDrawableBackendProvider;
import com.facebook.ui.images.webp.WebPImage;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatedImagesTest {
  /**
   * Built from the Robolectric application, so the tests get the same bindings as the running app.
   */
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

  @Test
  public void framesOfAnAnimatedResultFollowTimeAndLoop() {
    Bitmap red = solid(Color.RED, 4, 4);
    Bitmap blue = solid(Color.BLUE, 4, 4);
    // Built with a null first argument and an id of "0"; only createDrawable is used.
    ImageRequestDrawableHierarchyController controller = injector
        .getInstance(ImageRequestDrawableHierarchyControllerProvider.class)
        .create(null, "0", new CallerContext(AnimatedImagesTest.class, "test"));
    // Two 4x4 frames of 100 ms each; the close callback does nothing because the bitmaps are owned
    // here.
    Drawable drawable = controller.createDrawable(CloseableReference.of(new CloseableAnimatedBitmap(
        ImmutableList.of(red, blue), ImmutableList.of(100, 100), bitmap -> { })));

    BitmapAnimationDrawable animation = (BitmapAnimationDrawable) drawable;
    animation.start();
    // At 50 ms the first frame is still shown; at 150 ms the second; at 250 ms the cycle of 200 ms
    // has wrapped back to red while still running.
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    assertSame(red, ((BitmapDrawable) animation.getCurrent()).getBitmap());
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertSame(blue, ((BitmapDrawable) animation.getCurrent()).getBitmap());
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertSame(red, ((BitmapDrawable) animation.getCurrent()).getBitmap());
    assertTrue(animation.isRunning());
  }

  @Test
  public void webPFramesRenderAtTheAskedBounds() {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    solid(Color.GREEN, 40, 40).compress(Bitmap.CompressFormat.PNG, 100, png);
    // The decoder is given PNG bytes of a 40x40 green square.
    WebPImage image = WebPImage.create(png.toByteArray());

    AnimatedDrawableBackend backend = injector.getInstance(WebPDrawableBackendProvider.class)
        .create(image, new Rect(0, 0, 20, 10));
    CloseableReference<Bitmap> frame = backend.getBitmapForFrame(0);
    assertEquals(20, frame.get().getWidth());
    assertEquals(10, frame.get().getHeight());
    assertEquals(Color.GREEN, frame.get().getPixel(19, 9));
    // Frame references are closed by the caller once read.
    frame.close();

    // The factory's drawable draws its frame scaled into whatever bounds it is given, here 30x30.
    Drawable drawable = AnimatedDrawableFactory.getInstance(injector).create(image);
    drawable.setBounds(0, 0, 30, 30);
    Bitmap canvasBitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
    drawable.draw(new Canvas(canvasBitmap));
    assertEquals(Color.GREEN, canvasBitmap.getPixel(15, 15));
  }

  private static Bitmap solid(int color, int width, int height) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }
}
