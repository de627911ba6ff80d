/*
 * Checks the image cache's memory and disk layers, the memory sizes derived from the memory class,
 * and the encoder's three decode paths, with real pixel data from native graphics mode. A cached
 * image is kept in memory and also written to disk storage, which stored reads back. Trimming
 * memory through MemoryManager empties the memory layer, so the next get decodes from disk and
 * holds the result in memory again.
 */
package com.facebook.ui.images.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.common.memory.MemoryManager;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.inject.FbInjector;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.google.common.io.ByteStreams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

  private static Bitmap bitmap(int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    // The first test expects the opaque image to be stored as JPEG and the half-transparent one as
    // PNG, so the alpha flag must follow the colour's alpha.
    bitmap.setHasAlpha(Color.alpha(color) != 0xff);
    return bitmap;
  }

  private static byte[] stored(CacheKey key) throws Exception {
    try (InputStream in = TreehouseDiskStorageCache.getInstance(null).getResource(key).openStream()) {
      return ByteStreams.toByteArray(in);
    }
  }

  @Test
  public void imageIsServedFromMemoryThenFromDiskOnceMemoryIsCleared() throws Exception {
    ImageCache cache = ImageCacheMethodAutoProvider.getInstance(injector);
    ImageCacheKey opaqueKey = new ImageCacheKey(Uri.parse("test://photos/opaque"));
    ImageCacheKey clearKey = new ImageCacheKey(Uri.parse("test://photos/clear"));
    CachedImage opaque = CachedImage.fromBitmap(bitmap(30, 20, Color.RED));
    cache.put(opaqueKey, opaque);
    cache.put(clearKey, CachedImage.fromBitmap(bitmap(10, 10, 0x800000ff)));

    assertSame(opaque, cache.get(opaqueKey));
    byte[] jpeg = stored(opaqueKey.getCacheKey());
    // The bytes 0xff 0xd8 open every JPEG file and 'P' is the second byte of the PNG signature. So
    // the opaque image went to disk as JPEG and the translucent one as PNG.
    assertEquals(0xff, jpeg[0] & 0xff);
    assertEquals(0xd8, jpeg[1] & 0xff);
    assertEquals('P', stored(clearKey.getCacheKey())[1]);

    // A complete trim empties the memory layer, so the following get has to decode from disk and
    // returns a new object.
    MemoryManager.getInstance(injector).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    CachedImage fromDisk = cache.get(opaqueKey);
    assertNotSame(opaque, fromDisk);
    assertEquals(30, fromDisk.getWidth());
    int pixel = fromDisk.getBitmap().getPixel(15, 10);
    // JPEG is lossy, so the centre pixel is only required to be within 8 of pure red in each
    // channel.
    assertEquals(0xff, Color.red(pixel), 8);
    assertEquals(0, Color.green(pixel), 8);
    // The image decoded from disk is kept in memory again, so a second get returns that same
    // object.
    assertSame(fromDisk, cache.get(opaqueKey));
  }

  @Test
  public void memorySizesFollowTheMemoryClass() {
    // Traced sizes: memory class 128 gives a 32 MiB maximum with an upper limit 1 MiB below it.
    // Class 48 gives 4 MiB and 3 MiB, and class 16 gives 2 MiB with a limit only 512 KiB below.
    MediaCacheParams large = ImageCache.createParams("image", "default_image", 128);
    assertEquals(32 << 20, large.getMaxSize());
    assertEquals(31 << 20, large.getUpperSizeLimit());
    MediaCacheParams middle = ImageCache.createParams("image", "default_image", 48);
    assertEquals(4 << 20, middle.getMaxSize());
    assertEquals(3 << 20, middle.getUpperSizeLimit());
    MediaCacheParams small = ImageCache.createParams("image", "default_image", 16);
    assertEquals(2 << 20, small.getMaxSize());
    assertEquals((2 << 20) - (512 << 10), small.getUpperSizeLimit());
  }

  @Test
  public void encoderDecodesAFileBytesAndAStream() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // PNG is lossless, so decoded pixels equal Color.GREEN exactly. The same bytes then go through
    // file, byte-array and stream decoding.
    bitmap(8, 6, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, png);
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "green.png");
    try (FileOutputStream os = new FileOutputStream(file)) {
      os.write(png.toByteArray());
    }
    ImageEncoder encoder = ImageEncoder.getInstance(injector);
    ImageCacheKey key = new ImageCacheKey(Uri.fromFile(file), ImageCacheKey.ENABLED_OPTIONS);

    CachedImage fromFile = encoder.decodeFile(key, file);
    CachedImage fromBytes = (CachedImage) encoder.decode(key, png.toByteArray());
    CachedImage fromStream =
        (CachedImage) encoder.decode(key, new ByteArrayInputStream(png.toByteArray()));

    for (CachedImage image : new CachedImage[] {fromFile, fromBytes, fromStream}) {
      assertEquals(ImageCacheKey$ImageType.BITMAP, image.getImageType());
      assertEquals(8, image.getWidth());
      assertEquals(Color.GREEN, image.getBitmap().getPixel(4, 3));
    }
  }
}
