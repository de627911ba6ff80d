/*
 * Robolectric tests of SimpleDrawableHierarchyView fed by controllers from
 * DrawableHierarchyControllerBuilder, loading through the real pipeline from local files and a
 * local HTTP server. The helpers show a controller in a fresh view, then repeatedly draw the
 * hierarchy's top-level drawable at 200x200 and read pixels until the expected colour appears. The
 * builder is shared by each test, so later loads in a test call reset() and set the caller context
 * again. The colour constants are the exact ARGB values the placeholder, retry, degraded and
 * upgrade-button layers must paint.
 */
package com.facebook.drawablehierarchy.pyrosome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.dialtone.DialtoneController;
import com.facebook.drawablehierarchy.controller.ControllerListener;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Image views loading through the builder's controllers and the real pipeline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewsTest {
  private static final int PLACEHOLDER = 0xFFBDBDBD;
  private static final int RETRY = 0xFFEF6C00;
  private static final int DEGRADED = 0xFF9E9E9E;
  private static final int UPGRADE_BUTTON = 0xFF1565C0;

  /**
   * Field initialisers run for each test, so every test gets its own activity, injector and
   * builder.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final FbInjector injector = FbInjector.get(activity);
  private final CallerContext callerContext = new CallerContext(ImageViewsTest.class, "test");
  private final DrawableHierarchyControllerBuilder builder =
      DrawableHierarchyControllerBuilder.getInstance(injector).setCallerContext(callerContext);

  @Test
  public void viewShowsPlaceholderThenImageLowResThenFullAndFirstAvailable() throws Exception {
    SimpleDrawableHierarchyView view =
        show(builder.setImageParams(params(imageFile("blue", Color.BLUE))).build());
    // Read before the main looper runs, so the load cannot have landed yet.
    assertEquals(PLACEHOLDER, centreColor(view));
    awaitCentreColor(view, Color.BLUE);

    // The low-res image is in the memory cache now, so it shows at once; the full one follows
    // (its server answers once the low-res one is shown).
    List<String> events = new ArrayList<>();
    // The server's answer waits on this latch, so the full image cannot come before the low-res
    // one is shown; the listener opens it.
    CountDownLatch lowResShown = new CountDownLatch(1);
    HttpServer server = serve(solid(Color.GREEN), lowResShown);
    // reset() clears the earlier params, so the caller context must be set again.
    view = show(builder.reset().setCallerContext(callerContext)
        .setImageParams(FetchImageParams.fromUri(url(server)))
        .setLowResParams(params(imageFile("blue", Color.BLUE)))
        .setControllerListener(new ControllerListener<ImageInfo>() {
          @Override
          public void onSubmit(String id, Object callerContext) {
          }

          @Override
          public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            events.add("intermediate");
            lowResShown.countDown();
          }

          @Override
          public void onIntermediateImageFailed(String id, Throwable throwable) {
          }

          @Override
          public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            events.add("final");
          }

          @Override
          public void onFailure(String id, Throwable throwable) {
          }

          @Override
          public void onRelease(String id) {
          }
        }).build());
    // Green can only appear after the latch opens, which fixes the order of the two events checked
    // below.
    awaitCentreColor(view, Color.GREEN);
    server.stop(0);
    assertEquals(Arrays.asList("intermediate", "final"), events);

    // The first file does not exist, so the load must move on to the red one.
    view = show(builder.reset().setCallerContext(callerContext).setFirstAvailableParams(
        new FetchImageParams[] {params(new File(activity.getCacheDir(), "missing.png")),
            params(imageFile("red", Color.RED))}).build());
    awaitCentreColor(view, Color.RED);
  }

  @Test
  public void failedLoadShowsRetryAndTapRetries() throws Exception {
    // The file is created only after the failure has been shown.
    File file = new File(activity.getCacheDir(), "later.png");
    // Set before build(), so the controller it builds shows a retry layer when loading fails.
    builder.retryEnabled = true;
    SimpleDrawableHierarchyView view = show(builder.setImageParams(params(file)).build());
    awaitCentreColor(view, RETRY);

    imageFile("later", Color.BLUE);
    long now = SystemClock.uptimeMillis();
    // A tap at (50, 50) on the retry layer starts the load again; now the file exists and blue
    // appears.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 50, 0));
    awaitCentreColor(view, Color.BLUE);
  }

  @Test
  public void dataSavingModeShowsDegradedImageUntilSwitchedOff() throws Exception {
    // A latch of 0 makes the server answer at once.
    HttpServer server = serve(solid(Color.BLUE), new CountDownLatch(0));
    try {
      DialtoneController dialtone = DialtoneController.getInstance(injector);
      // With dialtone on, the loaded image is drawn degraded and an upgrade button sits at (100,
      // 140).
      dialtone.setDialtoneEnabled(true);
      SimpleDrawableHierarchyView view =
          show(builder.setImageParams(FetchImageParams.fromUri(url(server))).build());
      awaitCentreColor(view, DEGRADED);
      assertEquals(UPGRADE_BUTTON, colorAt(view, 100, 140));

      // Turning dialtone off must bring the real image back without another bind, with no button
      // left over.
      dialtone.setDialtoneEnabled(false);
      awaitCentreColor(view, Color.BLUE);
      assertEquals(Color.BLUE, colorAt(view, 100, 140));
    } finally {
      server.stop(0);
    }
  }

  /** Serves the image as /photo.png once the latch is open. */
  private static HttpServer serve(Bitmap image, CountDownLatch open) throws IOException {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.PNG, 100, png);
    // Port 0 lets the system choose a free port; url() reads it back.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/photo.png", exchange -> {
      try {
        open.await(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    server.start();
    return server;
  }

  private static Uri url(HttpServer server) {
    return Uri.parse("http://localhost:" + server.getAddress().getPort() + "/photo.png");
  }

  private SimpleDrawableHierarchyView show(DrawableHierarchyController controller) {
    SimpleDrawableHierarchyView view = new SimpleDrawableHierarchyView(activity);
    view.setController(controller);
    // Setting it as the content view attaches it, which the controller needs before loading.
    activity.setContentView(view);
    return view;
  }

  private FetchImageParams params(File file) {
    return FetchImageParams.fromUri(Uri.fromFile(file));
  }

  private File imageFile(String name, int color) throws IOException {
    File file = new File(activity.getCacheDir(), name + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      solid(color).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private static Bitmap solid(int color) {
    Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /**
   * Up to 500 rounds, each sleeping 10 ms for off-thread work and then moving the main looper 400
   * ms forward for fades and posts. Comparing hex strings makes a failure show readable colours.
   */
  private void awaitCentreColor(SimpleDrawableHierarchyView view, int color) throws Exception {
    for (int i = 0; i < 500 && centreColor(view) != color; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
    assertEquals(Integer.toHexString(color), Integer.toHexString(centreColor(view)));
  }

  private int centreColor(SimpleDrawableHierarchyView view) {
    return colorAt(view, 100, 100);
  }

  /**
   * The top-level drawable is drawn at fixed 200x200 bounds into a fresh bitmap, so pixel
   * positions do not depend on the view's own layout.
   */
  private int colorAt(SimpleDrawableHierarchyView view, int x, int y) {
    Drawable drawable = view.getDrawableHierarchy().getTopLevelDrawable();
    drawable.setBounds(0, 0, 200, 200);
    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    drawable.draw(new Canvas(bitmap));
    return bitmap.getPixel(x, y);
  }
}
