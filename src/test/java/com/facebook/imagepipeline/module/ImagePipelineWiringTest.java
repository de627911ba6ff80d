package com.facebook.imagepipeline.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.references.CloseableReference;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.decoder.ArtPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.DalvikPlatformImageDecoder;
import com.facebook.imagepipeline.memory.ByteArrayPool;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.abtest.module.Boolean_IsArtDecoderEnabledMethodAutoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImagePipelineWiringTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final FbInjector injector = FbInjector.get(app);

  @Test
  @SuppressWarnings("unchecked")
  public void memoryCachesAreSingleAndTrimmedThroughTheRegistry() throws Exception {
    CountingMemoryCache simpleCache =
        CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector);
    assertSame(simpleCache, CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector));
    assertNotSame(simpleCache, CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector));

    PooledByteBuffer bytes = NativePooledByteBufferFactory.getInstance(injector).newByteBuffer(new byte[100]);
    CloseableReference<PooledByteBuffer> ref = CloseableReference.of(bytes);
    simpleCache.cache("trim-me", ref).close();
    ref.close();
    assertTrue(simpleCache.getCount() > 0);

    MemoryManager.getInstance(injector).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);

    assertEquals(0, simpleCache.getCount());
  }

  @Test
  public void cacheParamsFollowTheMemoryClassAndTheExperiment() {
    ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    Shadows.shadowOf(activityManager).setMemoryClass(64);

    assertEquals(16 * 1024 * 1024,
        MemoryCacheParams_BitmapMemoryCacheMethodAutoProvider.getProvider(injector).get().maxCacheSize);
    assertEquals(4 * 1024 * 1024,
        MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider.getProvider(injector).get().maxCacheSize);
  }

  @Test
  public void byteArrayPoolReusesReleasedArraysOfItsBucket() {
    ByteArrayPool pool = ByteArrayPoolMethodAutoProvider.getInstance(injector);
    byte[] array = pool.get(1000);
    assertEquals(16 * 1024, array.length);
    pool.release(array);
    assertSame(array, pool.get(16 * 1024));
  }

  @Test
  public void theFlagSelectsThePlatformDecoder() {
    assertTrue(PlatformImageDecoderMethodAutoProvider.getProvider(injector).get() instanceof ArtPlatformImageDecoder);

    app.getSharedPreferences(GatekeeperUtil.STORE_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(Boolean_IsArtDecoderEnabledMethodAutoProvider.IS_ART_DECODER_ENABLED, false).commit();

    assertTrue(PlatformImageDecoderMethodAutoProvider.getProvider(injector).get() instanceof DalvikPlatformImageDecoder);
  }
}
