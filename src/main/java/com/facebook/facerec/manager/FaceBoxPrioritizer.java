/*
 * Processes photos one after another on the given executor and posts each photo's result to the
 * UI-thread executor as soon as it is found, so results arrive in list order while later photos
 * are still being scanned. On the UI thread a result is stored on its photo before the listener's
 * two calls.
 */
package com.facebook.facerec.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Finds the faces on photos off the UI thread (the platform's face detector), largest first, as
 * boxes relative to the photo turned upright by its EXIF orientation, as it is shown; stores them on each photo and tells the listener on the UI thread.
 */
public class FaceBoxPrioritizer {
  /**
   * At most this many faces per photo are reported.
   */
  private static final int MAX_FACES = 8;

  private final ExecutorService executor;
  private final Executor uiExecutor =
      FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(null);

  public FaceBoxPrioritizer(ExecutorService executor) {
    this.executor = executor;
  }

  public void detect(final List<PhotoItem> items, final FaceBoxPrioritizerListener listener) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The list is read on the background thread, so callers must not change it while detection
        // runs.
        for (final PhotoItem item : items) {
          final FaceRecImageData data = new FaceRecImageData(item, findFaces(item));
          uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
              item.setFaceBoxes(data.getFaceBoxes());
              listener.onFaceDetectionComplete(data);
              listener.onTagSuggestionsReady(data);
            }
          });
        }
      }
    });
  }

  private static ImmutableList<FaceBox> findFaces(PhotoItem item) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The platform FaceDetector accepts only RGB_565 bitmaps, so the decode asks for that format.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap bitmap = BitmapFactory.decodeFile(item.getUri().getPath(), options);
    // An unreadable or undecodable file yields no boxes rather than an error.
    if (bitmap == null) {
      return ImmutableList.of();
    }
    Matrix rotation = new Matrix();
    rotation.postRotate(BitmapUtils.getInstance().getImageOrientation(item.getUri().getPath()));
    // The EXIF orientation in degrees rotates the bitmap, with filtering, so boxes match the photo
    // as shown.
    Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    // The detector takes an even width.
    Bitmap even = Bitmap.createBitmap(upright, 0, 0, upright.getWidth() & ~1, upright.getHeight());
    FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
    int count = new FaceDetector(even.getWidth(), even.getHeight(), MAX_FACES).findFaces(even, faces);
    List<FaceBox> boxes = new ArrayList<>();
    PointF mid = new PointF();
    for (int i = 0; i < count; i++) {
      faces[i].getMidPoint(mid);
      float half = faces[i].eyesDistance();
      // Each box is a square, in pixels, twice the eye distance wide around the eyes' midpoint, in
      // fractions of the image: in 1000×800 with midpoint (500,400) and distance 100 it is
      // 0.4,0.375,0.6,0.625; near an edge values can fall outside 0 to 1.
      boxes.add(new FaceBox(new RectF((mid.x - half) / even.getWidth(), (mid.y - half) / even.getHeight(),
          (mid.x + half) / even.getWidth(), (mid.y + half) / even.getHeight())));
    }
    Collections.sort(boxes, new Comparator<FaceBox>() {
      @Override
      public int compare(FaceBox a, FaceBox b) {
        // Comparing b before a sorts by descending width, so the largest face comes first.
        return Float.compare(b.getBoundingRect().width(), a.getBoundingRect().width());
      }
    });
    return ImmutableList.copyOf(boxes);
  }

  /** Told the faces found on each photo, then that they can be offered for tagging. */
  public interface FaceBoxPrioritizerListener {
    void onFaceDetectionComplete(FaceRecImageData data);

    void onTagSuggestionsReady(FaceRecImageData data);
  }
}
