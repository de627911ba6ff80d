package com.facebook.ui.images.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.base.BitmapReader;
import com.facebook.ui.images.base.ByteArrayBitmapReader;
import com.facebook.ui.images.base.FileBitmapReader;
import com.facebook.ui.images.cache.ImageCacheKey$Options;
import com.facebook.ui.media.attachments.MediaResourceScheme;
import com.facebook.ui.media.attachments.MediaResourceUtil;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A utility class for decoding images.
 */
@Deprecated
@Singleton
public class ImageDecoder {

  private static final int MAX_TEXTURE_DIMENSIONS = 4096;
  private final Context context;
  private final MediaResourceUtil mediaResourceUtil;

  /**
   * The field is volatile so that the unsynchronized first check in getInstance sees a fully built
   * instance.
   */
  private static volatile ImageDecoder instance = null;

  private static ImageDecoder createFromInjector(InjectorLike injector) {
    return new ImageDecoder(
        injector.getInstance(Context.class),
        MediaResourceUtil.getInstance(injector));
  }

  /**
   * Double-checked locking creates the singleton at most once. With a null injector and no
   * instance yet, this returns null. The scope state is restored in finally even when construction
   * throws.
   */
  public static ImageDecoder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ImageDecoder.class) {
        if (instance == null && injector != null) {
          ScopeSet injectorScope = ScopeSet.getInstance();
          byte prevValue = injectorScope.applyDefaultScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createFromInjector(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            injectorScope.restore(prevValue);
          }
        }
      }
    }

    return instance;
  }

  @Inject
  public ImageDecoder(
      Context context,
      MediaResourceUtil mediaResourceUtil) {
    this.context = context;
    this.mediaResourceUtil = mediaResourceUtil;
  }

  /**
   * Load an image. Will attempt to downscale the image according to the specified max
   * dimensions.
   * @param uri
   * @param maxWidth  Maximum output bitmap width
   * @param maxHeight  Maximum output bitmap height
   * @param downscalingMethod method used to downsample images
   * @return null if the image was unable to be decoded
   */
  @Nullable
  public final Bitmap decodeUri(
      Uri uri,
      int maxWidth,
      int maxHeight,
      ImageCacheKey$Options.DownscalingMethod downscalingMethod,
      ImageDecoder$ImageOrientationProcessing orientationProcessing
  ) {
    BitmapReader reader = createReader(uri);
    return decodeReader(reader, maxWidth, maxHeight, downscalingMethod, orientationProcessing);
  }

  public final Bitmap decodeReader(
      BitmapReader reader,
      int maxWidth,
      int maxHeight,
      ImageCacheKey$Options.DownscalingMethod downscalingMethod,
      ImageDecoder$ImageOrientationProcessing orientationProcessing
  ) {
    final int sampleSize;
    // The bounds pass is skipped only when both sides are -1. If just one side is -1,
    // computeSampleSize falls back to the actual size for that side.
    if (maxWidth == -1 && maxHeight == -1) {
      // If nothing is spelled out, do not do any downsampling
      sampleSize = 1;
    } else {
      BitmapFactory.Options options = reader.decodeBounds();
      sampleSize = computeSampleSize(
          maxWidth,
          maxHeight,
          options.outWidth,
          options.outHeight,
          downscalingMethod);
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    options.inInputShareable = true;
    Bitmap bitmap = reader.decodeBitmap(options);
    // The reader returns null when it cannot decode the data, and orientation is then never read.
    if (bitmap == null) {
      return null;
    }

    if (orientationProcessing == ImageDecoder$ImageOrientationProcessing.APPLY_ORIENTATION) {
      int orientation = reader.getOrientation();
      bitmap = applyOrientation(bitmap, orientation);
    }
    return bitmap;
  }

  private static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
    // Values 0 and 1 leave the bitmap untouched. The mirrored values 2, 4, 5 and 7 are flipped
    // horizontally and then rotated as 1, 3, 8 and 6. So 2 ends up only flipped, and 5 is flipped
    // and then rotated 270 degrees.
    if (orientation != 0
        && orientation != 1) {
      Matrix matrix = new Matrix();
      // Fill in scale factor: mirrored orientations are flipped and mapped to a rotation
      if (orientation == 2) {
        matrix.postScale(-1f, 1f);
        orientation = 1;
      } else if (orientation == 4) {
        matrix.postScale(-1f, 1f);
        orientation = 3;
      } else if (orientation == 7) {
        matrix.postScale(-1f, 1f);
        orientation = 6;
      } else if (orientation == 5) {
        matrix.postScale(-1f, 1f);
        orientation = 8;
      }

      // Fill in rotation
      if (orientation == 3) {
        matrix.postRotate(180);
      } else if (orientation == 6) {
        matrix.postRotate(90);
      } else if (orientation == 8) {
        matrix.postRotate(270);
      }

      Bitmap oldBitmap = bitmap;
      bitmap =
          Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      // createBitmap may return the source bitmap itself, and recycling it then would invalidate
      // the result.
      if (bitmap != oldBitmap) {
        oldBitmap.recycle();
      }
    }
    return bitmap;
  }

  private int computeSampleSize(
      int maxWidth,
      int maxHeight,
      int actualWidth,
      int actualHeight,
      ImageCacheKey$Options.DownscalingMethod downscalingMethod
  ) {
    // -2 means the screen size, -1 means the actual image size
    if (maxHeight == -2) {
      maxHeight = context.getResources().getDisplayMetrics().heightPixels;
    } else if (maxHeight == -1) {
      maxHeight = actualHeight;
    }

    if (maxWidth == -2) {
      maxWidth = context.getResources().getDisplayMetrics().widthPixels;
    } else if (maxWidth == -1) {
      maxWidth = actualWidth;
    }

    int scaleFactor;
    switch (downscalingMethod) {
      // Pixel count falls with the square of the sample size, so each doubling divides the size by
      // 4. Example: a 1000x1000 limit gives a budget of 6,800,000. A 4000x3000 image needs
      // 48,000,000, which drops to 12,000,000 at factor 2 and 3,000,000 at factor 4, so the result
      // is 4.
      case MemoryUsagePowerOfTwo:
        // rough memory usage calculation, assuming the worst case of 4 bytes per pixel:
        // actual size = width * height * 4 / sampleSize ^ 2 <= maxWidth * maxHeight * 1.7 * 4
        final int maxMemoryBytes = maxWidth * maxHeight * 17 * 4 / 10;
        final int actualMemoryBytes = actualWidth * actualHeight * 4;
        scaleFactor = 1;
        int size = actualMemoryBytes;
        while (size > maxMemoryBytes) {
          size /= 4;
          scaleFactor *= 2;
        }
        break;
      // Example: 3000x1000 against a 1000x1000 limit gives min(3, 1) = 1 here and max = 3 in the
      // next case. Images smaller than the limit floor to 0 and are raised to 1 below.
      case MinScaleNonPowerOfTwo:
        scaleFactor = (int) Math.min(
            Math.floor(actualWidth / (double) maxWidth),
            Math.floor(actualHeight / (double) maxHeight));
        break;
      case MaxScaleNonPowerOfTwo:
        scaleFactor = (int) Math.max(
            Math.floor(actualWidth / (double) maxWidth),
            Math.floor(actualHeight / (double) maxHeight));
        break;
      default:
        scaleFactor = 1;
        break;
    }

    scaleFactor = Math.max(scaleFactor, 1);

    // Also, avoid exceeding the texture size limit.
    final int max = Math.max(actualHeight, actualWidth);
    // Doubling keeps a non-power-of-two factor as it is, so 3 becomes 6. A 10000-pixel side goes
    // from factor 1 to 2 to 4 and ends at 2500 pixels.
    while (max / scaleFactor > MAX_TEXTURE_DIMENSIONS) {
      scaleFactor *= 2;
    }

    return scaleFactor;
  }

  /**
   * FILE URIs are read from their path. CONTENT URIs are read fully into memory first. Any other
   * scheme throws IllegalArgumentException.
   */
  private BitmapReader createReader(Uri uri) {
    MediaResourceScheme scheme = MediaResourceScheme.from(uri);
    switch (scheme) {
      case FILE:
        File file = new File(uri.getPath());
        return new FileBitmapReader(file);
      case CONTENT:
        byte[] bytes = mediaResourceUtil.readBytes(uri);
        return new ByteArrayBitmapReader(bytes);
      default:
        throw new IllegalArgumentException("Unsupported scheme");
    }
  }
}
