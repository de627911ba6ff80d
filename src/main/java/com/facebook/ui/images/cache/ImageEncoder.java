/*
 * Converts cached image data to and from CachedImage objects, dispatching each decode on the key's
 * image type. The public overloads cast their key to ImageCacheKey and route files, byte arrays
 * and streams to private helpers: BITMAP data goes either through ImageDecoder, which applies the
 * key's size, downscaling and orientation options, or through fixed BitmapFactory options, while
 * ANIMATED data goes to AnimatedImageDecoder with the key's frame count and size. Writing supports
 * only bitmaps, compressed to PNG or JPEG. Both decoders are injected once and shared by all
 * calls.
 */
package com.facebook.ui.images.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.binaryresource.ByteArrayBinaryResource;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.util.StreamUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.base.ByteArrayBitmapReader;
import com.facebook.ui.images.decoder.ImageDecoder;
import com.facebook.ui.images.decoder.ImageDecoder$ImageOrientationProcessing;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.media.cache.BaseObjectEncoder;
import com.facebook.ui.media.cache.MediaCacheKey;
import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;

@Deprecated
public class ImageEncoder extends BaseObjectEncoder {
  private final ImageDecoder decoder;
  private final AnimatedImageDecoder animatedDecoder;

  private static ImageEncoder createFromInjector(InjectorLike injector) {
    return new ImageEncoder(
        ImageDecoder.getInstance(injector),
        AnimatedImageDecoder.getInstance(injector));
  }

  public static ImageEncoder getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Override
  public final Object decode(MediaCacheKey cacheKey, BinaryResource item)
      throws FileNotFoundException {
    // The cast throws ClassCastException for a key that is not an ImageCacheKey; the other decode
    // and writeToStream overloads cast the same way.
    return decodeResource((ImageCacheKey) cacheKey, item);
  }

  public final Object decode(MediaCacheKey cacheKey, InputStream inputStream) {
    return decodeStream((ImageCacheKey) cacheKey, inputStream);
  }

  public final Object decode(MediaCacheKey cacheKey, byte[] bytes) {
    // Raw bytes go through decodeBytes, which applies the key's sizing and orientation to bitmaps,
    // unlike a byte-array resource in decodeResource.
    return decodeBytes((ImageCacheKey) cacheKey, bytes);
  }

  public final void writeToStream(MediaCacheKey cacheKey, Object object, OutputStream outputStream) {
    writeImage((ImageCacheKey) cacheKey, (CachedImage) object, outputStream);
  }

  @Inject
  public ImageEncoder(
      ImageDecoder decoder,
      AnimatedImageDecoder animatedDecoder) {
    this.decoder = decoder;
    this.animatedDecoder = animatedDecoder;
  }

  private CachedImage decodeResource(ImageCacheKey cacheKey, BinaryResource item)
      throws FileNotFoundException {
    if (item instanceof FileBinaryResource) {
      // Files go through decodeFile with the key's sizing options; byte arrays go through
      // decodeBitmapBytes, which does not pass those options to the bitmap decode.
      return decodeFile(cacheKey, ((FileBinaryResource) item).getFile());
    } else if (item instanceof ByteArrayBinaryResource) {
      return decodeBitmapBytes(cacheKey, ((ByteArrayBinaryResource) item).getBytes());
    }

    // Any other BinaryResource type is left to BaseObjectEncoder, and its result is cast to
    // CachedImage.
    return (CachedImage) super.decode(cacheKey, item);
  }

  private CachedImage decodeBytes(ImageCacheKey cacheKey, byte[] bytes) {
    CachedImage cachedImage = null;
    final int width = cacheKey.getOptions().width;
    final int height = cacheKey.getOptions().height;
    // An image type matching neither case leaves the result null.
    switch (cacheKey.getImageType()) {
      case BITMAP: {
        ImageCacheKey$Options.DownscalingMethod downscalingMethod =
            cacheKey.getOptions().downscalingMethod;
        ImageDecoder$ImageOrientationProcessing orientationProcessing =
            cacheKey.getOptions().applyOrientation
            ? ImageDecoder$ImageOrientationProcessing.APPLY_ORIENTATION
            : ImageDecoder$ImageOrientationProcessing.NO_ORIENTATION;

        ByteArrayBitmapReader reader = new ByteArrayBitmapReader(bytes);
        // ImageDecoder reads the bounds and picks a sample size: with MemoryUsagePowerOfTwo, a
        // 400x400 source and a 100x100 key, the budget is 100*100*17*4/10 = 68000 against 640000
        // bytes, which quarters to 160000 and then 40000, giving sample size 4. A width and height
        // of -1 skip sampling.
        Bitmap bitmap =
            decoder.decodeReader(reader, width, height, downscalingMethod, orientationProcessing);
        cachedImage = CachedImage.fromBitmap(bitmap);
        break;
      }
      case ANIMATED: {
        cachedImage = CachedImage.fromAnimatedImage(animatedDecoder.decodeFromBytes(
            bytes,
            cacheKey.getOptions().frameCount,
            width,
            height));
        break;
      }
    }

    return cachedImage;
  }

  @Override
  public final CachedImage decodeStream(MediaCacheKey mediaCacheKey, InputStream inputStream) {
    ImageCacheKey cacheKey = (ImageCacheKey) mediaCacheKey;
    CachedImage cachedImage = null;
    switch (cacheKey.getImageType()) {
      case BITMAP: {
        // Bitmap streams are read fully into memory and decoded without the key's sizing or
        // orientation; animated streams are passed on directly.
        byte[] bytes = StreamUtil.toByteArray(inputStream);
        cachedImage = decodeBitmapBytes(cacheKey, bytes);
        break;
      }
      case ANIMATED: {
        cachedImage = CachedImage.fromAnimatedImage(animatedDecoder.decodeFromStream(
            inputStream,
            cacheKey.getOptions().frameCount,
            cacheKey.getOptions().width,
            cacheKey.getOptions().height));
        break;
      }
    }
    return cachedImage;
  }

  private static void writeImage(ImageCacheKey cacheKey, CachedImage image, OutputStream os) {
    if (image == null) {
      // A null image writes nothing to the stream.
      return;
    }

    ImageCacheKey$ImageType type = cacheKey.getImageType();
    // Only bitmaps are encoded; animated images throw, and any other type writes nothing.
    if (type == ImageCacheKey$ImageType.BITMAP) {
      writeBitmap(image.getBitmap(), os);
    } else if (type == ImageCacheKey$ImageType.ANIMATED) {
      throw new UnsupportedOperationException(
          "TODO (#2567028): Animated image encoding not implemented");
    }
  }

  private static void writeBitmap(Bitmap bitmap, OutputStream outputStream) {
    // JPEG has no alpha channel, so bitmaps with transparency are stored losslessly as PNG, where
    // the quality value has no effect; opaque bitmaps use JPEG at quality 95.
    if (bitmap.hasAlpha()) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    } else {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
    }
  }

  @Nullable
  public final CachedImage decodeFile(ImageCacheKey cacheKey, File file) {
    CachedImage cachedImage = null;
    final int width = cacheKey.getOptions().width;
    final int height = cacheKey.getOptions().height;
    switch (cacheKey.getImageType()) {
      case BITMAP: {
        ImageCacheKey$Options.DownscalingMethod downscalingMethod =
            cacheKey.getOptions().downscalingMethod;
        ImageDecoder$ImageOrientationProcessing orientationProcessing =
            cacheKey.getOptions().applyOrientation
            ? ImageDecoder$ImageOrientationProcessing.APPLY_ORIENTATION
            : ImageDecoder$ImageOrientationProcessing.NO_ORIENTATION;

        // Wrapping the file as a file Uri makes ImageDecoder.createReader choose a
        // FileBitmapReader for it.
        Bitmap bitmap =
            decoder.decodeUri(
                Uri.fromFile(file),
                width,
                height,
                downscalingMethod,
                orientationProcessing);
        cachedImage = CachedImage.fromBitmap(bitmap);
        break;
      }
      case ANIMATED: {
        cachedImage = CachedImage.fromAnimatedImage(animatedDecoder.decodeFromFile(
            file,
            cacheKey.getOptions().frameCount,
            width,
            height));
        break;
      }
    }

    return cachedImage;
  }

  @VisibleForTesting
  private CachedImage decodeBitmapBytes(ImageCacheKey cacheKey, byte[] bytes) {
    CachedImage cachedImage = null;
    switch (cacheKey.getImageType()) {
      case BITMAP: {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Purgeable lets the system drop the pixel memory and decode again later, and
        // input-shareable lets it keep a reference to the byte array for that instead of a copy.
        options.inInputShareable = true;
        options.inPurgeable = true;
        Bitmap bitmap = new ByteArrayBitmapReader(bytes).decodeBitmap(options);
        cachedImage = CachedImage.fromBitmap(bitmap);
        break;
      }
      case ANIMATED: {
        // Animated bytes still receive the key's frame count and size, unlike the bitmap case
        // above.
        cachedImage = CachedImage.fromAnimatedImage(animatedDecoder.decodeFromBytes(
            bytes,
            cacheKey.getOptions().frameCount,
            cacheKey.getOptions().width,
            cacheKey.getOptions().height));
        break;
      }
    }
    return cachedImage;
  }
}
