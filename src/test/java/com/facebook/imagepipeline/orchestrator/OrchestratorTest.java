/*
 * Drives the image pipeline's orchestrator end to end against real files and a local HTTP server.
 * setUp encodes a 200×100 red PNG and serves it for any path ending in .png, counting every
 * request in fetches, and url builds addresses on that server. Tests submit image requests, wait
 * on the returned data sources with await, and read bitmaps with getBitmap, which also releases
 * the result. The tests cover resizing, reuse from the memory cache, reuse from disk after a trim,
 * postprocessing and failures.
 */
package com.facebook.imagepipeline.orchestrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.module.CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.FbInjector;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Native graphics mode gives bitmaps real pixel storage, so encoding, decoding and pixel reads
 * return actual values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrchestratorTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final FbInjector injector = FbInjector.get(app);
  private final Orchestrator orchestrator = Orchestrator.getInstance(injector);
  /**
   * Counts every request the server handles, whether found or not.
   */
  private final AtomicInteger fetches = new AtomicInteger();
  private HttpServer server;
  private byte[] png;

  @Before
  public void setUp() throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    png = out.toByteArray();
    // Port 0 lets the system pick a free port on the loopback address, and url reads the chosen
    // port back.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      boolean found = exchange.getRequestURI().getPath().endsWith(".png");
      fetches.incrementAndGet();
      // A length of -1 sends the 404 with no body.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
      // Closing the body stream completes the exchange, and the try block closes it on every path.
      try (OutputStream body = exchange.getResponseBody()) {
        if (found) {
          body.write(png);
        }
      }
    });
    server.start();
  }

  @After
  public void tearDown() {
    // Stops at once, with no delay for open exchanges.
    server.stop(0);
  }

  @Test
  public void fileImageIsDecodedToTheAskedSizeThenServedFromMemory() throws Exception {
    File file = new File(app.getFilesDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(png);
    }
    // Asking for 50×25 makes the 200×100 image decode at that size, as the width and height checks
    // confirm.
    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
        .setResizeOptions(new ResizeOptions(50, 25));

    // Kept open, as a view that shows it does: the shared cache then keeps it, however full other
    // tests' views have left it.
    DataSource<CloseableReference<CloseableImage>> shown = orchestrator.getDataSourceProvider(builder.build(), false).get();
    await(shown);
    Bitmap first = ((CloseableStaticBitmap) shown.getResult().get()).getUnderlyingBitmap();
    // The second request is submitted and checked without waiting.
    DataSource<CloseableReference<CloseableImage>> second = orchestrator.submit(builder.build(), false);

    assertEquals(50, first.getWidth());
    assertEquals(25, first.getHeight());
    // It is finished right after submit and holds the very same Bitmap, so it was served from
    // memory.
    assertTrue(second.isFinished());
    assertSame(first, getBitmap(second));
  }

  @Test
  public void urlImageIsFetchedOnceThenServedFromDiskAfterTheMemoryTrim() throws Exception {
    // Earlier logs are cleared so the counts below cover only this test's two requests.
    ShadowLog.clear();
    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url("/a.png")));

    // The trim drops the images that no one holds (other tests' views may still hold theirs).
    MemoryManager memoryManager = MemoryManager.getInstance(injector);
    memoryManager.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    // After a full trim the count is the number of images still held elsewhere, and the test
    // compares against that number rather than zero.
    int held = CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector).getCount();
    // getBitmap closes both the result and the data source, so this image is then held by no one.
    assertEquals(200, getBitmap(orchestrator.submit(builder.build(), false)).getWidth());
    memoryManager.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    // The second trim drops the new image, which brings the count back to what others hold.
    assertEquals(held, CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector).getCount());
    // The image comes back without a new server request, so the disk cache supplied it and fetches
    // stays at 1.
    assertEquals(200, getBitmap(orchestrator.submit(builder.build(), false)).getWidth());

    assertEquals(1, fetches.get());
    assertEquals(4, ShadowLog.getLogsForTag("RequestLoggingListener").size());
    assertEquals(2, ShadowLog.getLogsForTag("RequestPerfLoggingListener").size());
  }

  @Test
  public void postprocessorChangesTheDeliveredCopy() throws Exception {
    Uri uri = Uri.parse(url("/b.png"));
    Postprocessor marker = new Postprocessor() {
      @Override
      public void process(Bitmap bitmap) {
        bitmap.setPixel(0, 0, Color.BLUE);
      }

      @Override
      public String getName() {
        return "marker";
      }
    };

    // Fetched first, with no postprocessor and from the same URI.
    Bitmap plain = getBitmap(orchestrator.submit(ImageRequestBuilder.newBuilderWithSource(uri).build(), false));
    Bitmap processed = getBitmap(orchestrator.submit(
        ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(marker).build(), false));

    // Only pixel (0,0) turns blue and its neighbour stays red. The plain bitmap delivered earlier
    // keeps red at (0,0), so the postprocessor changed only its own copy.
    assertEquals(Color.BLUE, processed.getPixel(0, 0));
    assertEquals(Color.RED, processed.getPixel(1, 0));
    assertEquals(Color.RED, plain.getPixel(0, 0));
  }

  @Test
  public void failingUrisGiveFailedDataSources() throws Exception {
    DataSource<CloseableReference<CloseableImage>> missingFile = orchestrator.submit(
        ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(app.getFilesDir(), "none.png"))).build(), false);
    DataSource<CloseableReference<CloseableImage>> notFound = orchestrator.submit(
        ImageRequestBuilder.newBuilderWithSource(Uri.parse(url("/missing"))).build(), false);

    await(missingFile);
    await(notFound);
    assertTrue(missingFile.hasFailed());
    assertTrue(missingFile.getFailureCause() instanceof FileNotFoundException);
    assertTrue(notFound.hasFailed());
    // The path lacks .png, so the server answers 404, and the fetch reports a failure whose
    // message starts with that status.
    assertTrue(notFound.getFailureCause().getMessage().startsWith("HTTP 404"));
  }

  private String url(String path) {
    // Host and port come from the bound socket, so they are the loopback address and the port the
    // system chose.
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
  }

  private static void await(DataSource<?> dataSource) throws InterruptedException {
    // Polls up to 200 times at 50 ms, about 10 seconds, and returns silently on timeout, leaving
    // callers to check the state themselves.
    for (int i = 0; i < 200 && !dataSource.isFinished(); i++) {
      Thread.sleep(50);
    }
  }

  private static Bitmap getBitmap(DataSource<CloseableReference<CloseableImage>> dataSource)
      throws InterruptedException {
    await(dataSource);
    if (dataSource.hasFailed()) {
      // A failure becomes an AssertionError that carries the cause, so the test report shows why
      // the load failed.
      throw new AssertionError(dataSource.getFailureCause());
    }
    // The Bitmap is taken out before the reference closes, and finally closes the data source even
    // if the cast throws. The caller then has the Bitmap without holding the image in the cache.
    try (CloseableReference<CloseableImage> result = dataSource.getResult()) {
      return ((CloseableStaticBitmap) result.get()).getUnderlyingBitmap();
    } finally {
      dataSource.close();
    }
  }
}
