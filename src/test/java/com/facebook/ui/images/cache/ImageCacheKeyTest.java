/*
 * Checks which URI differences make cached-image keys differ, and which options separate keys
 * while still sharing one underlying cache key.
 */
package com.facebook.ui.images.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheKeyTest {
  private static final Uri URI = Uri.parse("https://example.com/Pic.jpg");

  @Test
  public void sameImageInAnotherSpellingIsTheSameKey() {
    ImageCacheKey key = new ImageCacheKey(URI);
    ImageCacheKey respelt = new ImageCacheKey(Uri.parse("HTTPS://Example.COM/Pic.jpg"));

    // Case in the scheme and host is ignored, as URIs define it, but the path is case-sensitive,
    // so Pic.jpg and pic.jpg are different keys.
    assertEquals(key, respelt);
    assertEquals(key.hashCode(), respelt.hashCode());
    assertEquals(key.getCacheKey(), respelt.getCacheKey());
    assertNotEquals(key, new ImageCacheKey(Uri.parse("https://example.com/pic.jpg")));
  }

  @Test
  public void optionsTypeAndSuffixKeepKeysApart() {
    ImageCacheKey key = new ImageCacheKey(URI);
    ImageCacheKey thumbnail = new ImageCacheKey(URI, ImageCacheKey.THUMBNAIL_OPTIONS);
    ImageCacheKey animated = new ImageCacheKey(
        URI, ImageCacheKey$ImageType.ANIMATED, ImageCacheKey.DISABLED_OPTIONS);
    ImageCacheKey suffixed = new ImageCacheKey(URI, ImageCacheKey.DISABLED_OPTIONS, "s");

    assertNotEquals(key, thumbnail);
    assertNotEquals(key, animated);
    assertNotEquals(key, suffixed);
    assertNotEquals(ImageCacheKey.ENABLED_OPTIONS, ImageCacheKey.THUMBNAIL_OPTIONS);
    // Options and image type keep the keys apart yet map to the same cache key, so those entries
    // share one stored item. Only the suffix changes the cache key, joined to the URI with four
    // underscores.
    assertEquals(key.getCacheKey(), thumbnail.getCacheKey());
    assertEquals(key.getCacheKey(), animated.getCacheKey());
    assertEquals("https://example.com/Pic.jpg____s", suffixed.getCacheKey().toString());
  }
}
