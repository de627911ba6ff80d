/*
 * Builds the image pipeline's parts for the injector: byte-array pools, pool and memory-cache
 * parameters, counting memory caches with the MemoryCache wrappers over them, buffered disk caches
 * and decoders. configure binds five auto providers, and those providers call back into these
 * static methods with dependencies resolved from an injector. Memory caches come in two layers: a
 * CountingMemoryCache is built and registered for trimming, then wrapped by a MemoryCache with the
 * same qualifier. The two disk caches share every dependency except their FileCache. Decoder
 * choice is deferred: ImageDecoder holds a Provider, and createPlatformImageDecoder picks one of
 * two Lazy decoders from a boolean flag.
 */
package com.facebook.imagepipeline.module;

import android.app.ActivityManager;
import android.view.WindowManager;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.executors.ListeningPrioritizedExecutorService;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.decoder.ArtPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.DalvikPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.PlatformImageDecoder;
import com.facebook.imagepipeline.memory.BitmapPoolParams;
import com.facebook.imagepipeline.memory.ByteArrayPool;
import com.facebook.imagepipeline.memory.CommonByteArrayPoolParams;
import com.facebook.imagepipeline.memory.CommonByteArrayPoolStatsTracker;
import com.facebook.imagepipeline.memory.GenericByteArrayPool;
import com.facebook.imagepipeline.memory.NativeMemoryChunkPoolParams;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteStreams;
import com.facebook.imagepipeline.memory.SingleByteArrayPoolParams;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment.Config;
import com.facebook.ui.images.abtest.newpipeline.IsArtDecoderEnabled;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.ProfileThumbnailImageFileCache;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Factory methods for pools, memory caches, disk caches and decoders. The qualifier annotations
 * tell apart values of the same type, for example four PoolParams and two CountingMemoryCache
 * instances.
 */
public class ImagePipelineModule extends AbstractLibraryModule {

    @Override
    protected final void configure() {
        // configure does nothing besides this registration, so every binding added by this module
        // goes through registerProviders.
        registerProviders();
    }

    /** Binds the providers of the module's pools, memory caches and disk caches. */
    private void registerProviders() {
        // Only the first three providers keep a static INSTANCE behind getInstance; the two
        // disk-cache providers build a new cache on every lookup.
        bindProvider(new ByteArrayPoolMethodAutoProvider());
        bindProvider(new CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider());
        bindProvider(new CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider());
        bindProvider(new BufferedDiskCache_ImageMainFileCacheMethodAutoProvider());
        bindProvider(new BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider());
    }

    /**
     * The qualifiers choose the common byte-array params and stats tracker, not the
     * single-byte-array params.
     */
    @Singleton
    static ByteArrayPool createByteArrayPool(
            MemoryTrimmableRegistry memoryManager,
            @CommonByteArrayPoolParams PoolParams poolParams,
            @CommonByteArrayPoolStatsTracker PoolStatsTracker poolStatsTracker) {
        // The arguments pass straight through, so which params and tracker the pool gets depends
        // entirely on the two qualifiers above.
        return new GenericByteArrayPool(
                memoryManager,
                poolParams,
                poolStatsTracker);
    }

    /**
     * The four PoolParams factories share one return type, so each qualifier is the only thing
     * telling an injection point which params it receives.
     */
    @Singleton
    @BitmapPoolParams
    static PoolParams createBitmapPoolParams() {
        return BitmapPoolParamsProvider.get();
    }

    @Singleton
    @NativeMemoryChunkPoolParams
    static PoolParams createNativeMemoryChunkPoolParams() {
        return NativeMemoryChunkPoolParamsProvider.get();
    }

    @Singleton
    @CommonByteArrayPoolParams
    static PoolParams createCommonByteArrayPoolParams() {
        return CommonByteArrayPoolParamsProvider.get();
    }

    @Singleton
    @SingleByteArrayPoolParams
    static PoolParams createSingleByteArrayPoolParams(WindowManager wm) {
        // Of the four PoolParams factories, only this one takes an argument, the WindowManager.
        return SingleByteArrayPoolParamProvider.get(wm);
    }

    @Singleton
    @SimpleImageMemoryCache
    static MemoryCacheParams createSimpleImageMemoryCacheParams(Config config) {
        // The same Config object also feeds the bitmap memory-cache params below.
        return SimpleImageMemoryCacheParamsProvider.get(config);
    }

    @BitmapMemoryCache
    static MemoryCacheParams createBitmapMemoryCacheParams(ActivityManager am, WindowManager wm, Config config) {
        return BitmapMemoryCacheParamsProvider.get(am, wm, config);
    }

    @Singleton
    @SimpleImageMemoryCache
    static CountingMemoryCache createSimpleCountingMemoryCache(
            Clock clock,
            @SimpleImageMemoryCache Provider<MemoryCacheParams> memoryCacheParamsSupplier,
            MemoryTrimmableRegistry memoryTrimmableRegistry) {
        // The shown helper builds the cache with a native trim strategy and registers it with
        // memoryTrimmableRegistry before returning it.
        return SimpleCountingMemoryCacheProvider.createCache(clock, memoryCacheParamsSupplier, memoryTrimmableRegistry);
    }

    @Singleton
    @BitmapMemoryCache
    static CountingMemoryCache createBitmapCountingMemoryCache(
            Clock clock,
            @BitmapMemoryCache Provider<MemoryCacheParams> memoryCacheParamsSupplier,
            MemoryTrimmableRegistry memoryTrimmableRegistry) {
        // The shown helper uses the bitmap trim strategy, and the cache is registered for trimming
        // before this returns.
        return BitmapCountingMemoryCacheProvider.createCache(clock, memoryCacheParamsSupplier, memoryTrimmableRegistry);
    }

    @Singleton
    @SimpleImageMemoryCache
    static MemoryCache createSimpleMemoryCache(
            @SimpleImageMemoryCache CountingMemoryCache countingMemoryCache,
            ImageCacheStatsTracker imageCacheStatsTracker) {
        // The parameter qualifier ties this wrapper to the simple-image counting cache; without it
        // the two CountingMemoryCache bindings could not be told apart.
        return SimpleMemoryCacheProvider.get(countingMemoryCache, imageCacheStatsTracker);
    }

    @Singleton
    @BitmapMemoryCache
    static MemoryCache createBitmapMemoryCache(
            @BitmapMemoryCache CountingMemoryCache countingMemoryCache,
            ImageCacheStatsTracker imageCacheStatsTracker) {
        // Wraps the bitmap counting cache, matched by the same qualifier used on the parameter.
        return BitmapMemoryCacheProvider.get(countingMemoryCache, imageCacheStatsTracker);
    }

    @ImageMainFileCache
    static BufferedDiskCache createImageMainBufferedDiskCache(
            @ImageMainFileCache FileCache fileCache,
            PooledByteBufferFactory pooledByteBufferFactory,
            PooledByteStreams pooledByteStreams,
            @ImageCacheRequestExecutor ListeningPrioritizedExecutorService executor,
            ImageCacheStatsTracker imageCacheStatsTracker,
            QueueTimeTrackingCallableFactory callableFactory) {
        // Argument order must match the BufferedDiskCache constructor, the same order used by the
        // profile-thumbnail factory below.
        return new BufferedDiskCache(
                fileCache,
                pooledByteBufferFactory,
                pooledByteStreams,
                executor,
                imageCacheStatsTracker,
                callableFactory);
    }

    /**
     * Identical to the image-main factory except for the qualified FileCache it is given.
     */
    @ProfileThumbnailImageFileCache
    static BufferedDiskCache createProfileThumbnailBufferedDiskCache(
            @ProfileThumbnailImageFileCache FileCache fileCache,
            PooledByteBufferFactory pooledByteBufferFactory,
            PooledByteStreams pooledByteStreams,
            @ImageCacheRequestExecutor ListeningPrioritizedExecutorService executor,
            ImageCacheStatsTracker imageCacheStatsTracker,
            QueueTimeTrackingCallableFactory callableFactory) {
        return new BufferedDiskCache(
                fileCache,
                pooledByteBufferFactory,
                pooledByteStreams,
                executor,
                imageCacheStatsTracker,
                callableFactory);
    }

    /**
     * A Provider lets the platform decoder be resolved when the ImageDecoder asks for it, not at
     * construction.
     */
    @Singleton
    static ImageDecoder createImageDecoder(Provider<PlatformImageDecoder> platformImageDecoderProvider) {
        // The decoder keeps only the Provider, so the platform decoder choice in
        // createPlatformImageDecoder is made through it rather than in this method.
        return new ImageDecoder(platformImageDecoderProvider);
    }

    /**
     * get() is called only on the chosen Lazy, so the other decoder is never requested here.
     */
    static PlatformImageDecoder createPlatformImageDecoder(Lazy<DalvikPlatformImageDecoder> dalvikImageDecoder, Lazy<ArtPlatformImageDecoder> artPlatformImageDecoder, @IsArtDecoderEnabled Boolean isArtDecoderEnabled) {
        // isArtDecoderEnabled is unboxed here, so a null value throws NullPointerException.
        if (! isArtDecoderEnabled) {
            // For example, a flag of false returns the Dalvik decoder and leaves the ART Lazy
            // untouched.
            return dalvikImageDecoder.get();
        }
        // Reached only when the flag is true, so get() is called on the ART Lazy alone.
        return artPlatformImageDecoder.get();
    }
}
