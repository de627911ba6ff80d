/*
 * Covers cropping from three sides. CropablePhotoViewController is attached to a CropablePhotoView
 * with a photo Uri, its upright size and its face rectangles. The view's crop listener opens
 * PhotoCropDialogFragment, and its dismiss listener hands the chosen box to the controller. The
 * controller then writes a cropped copy, keeps its path and rect, and calls onCropFinished. The
 * tests check the written pixels, the reuse of an unchanged crop, cleanup on detach and on
 * failure, no report after detach, and how CropOverlayView clamps and reports its box.
 */
package com.facebook.photos.creativeediting;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Cropping a photo through the crop controller and its dialog, and the crop box's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropTest {
  /**
   * A fresh folder for each test, so photo names cannot clash between tests.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void cropWritesTheChosenRegionOnceAndDetachDeletesIt() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Left half red, right half blue, stored sideways: upright, the top half is red.
    Bitmap pixels = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
    pixels.eraseColor(Color.RED);
    Paint blue = new Paint();
    blue.setColor(Color.BLUE);
    // x from 200 to 399 is blue, so the stored 400x200 image has a blue right half.
    new Canvas(pixels).drawRect(200, 0, 400, 200, blue);
    File photo = folder.newFile("IMG_01");
    try (OutputStream out = new FileOutputStream(photo)) {
      pixels.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    ExifInterface exif = new ExifInterface(photo.getPath());
    // Rotated 90 degrees, the stored 400x200 frame shows as a 200-wide, 400-tall photo, which is
    // why attach is given 200 and 400.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
    exif.saveAttributes();

    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    PhotoView photoView = new PhotoView(activity);
    // Added to the activity so it has a window; the test reads only its recorded calls, so 10x10
    // is enough.
    activity.addContentView(photoView, new android.view.ViewGroup.LayoutParams(10, 10));
    CropablePhotoViewController controller =
        CropablePhotoViewController.getInstance(FbInjector.get(activity));
    controller.attach(photoView, Uri.fromFile(photo), 200, 400, ImmutableList.<RectF>of());
    // attach makes the crop button visible; detach at the end must hide it again.
    assertEquals(View.VISIBLE, photoView.cropButtonVisibility);

    PhotoCropDialogFragment dialog = openDialog(activity, photoView);
    dialog.getView().findViewById(R.id.rotation_footer_button).performClick();
    // The rotation footer button turns the dialog's content frame by 90 degrees.
    assertEquals(90f, dialog.contentFrame.getRotation(), 0);

    // Once the photo shows (and a layout has placed the box on it), the box's top edge is
    // dragged down to the middle: the lower half of the shown photo.
    RectF image = new RectF();
    waitUntil(() -> {
      // Each poll requests a layout and drains the main looper, so a pending image load can reach
      // layout; polling stops once either recorded offset is non-zero.
      dialog.photoView.requestLayout();
      ShadowLooper.idleMainLooper();
      return dialog.lastTop > 0 || dialog.lastLeft > 0;
    });
    ((GenericDrawableHierarchy) dialog.photoView.getDrawableHierarchy()).getImageBounds(image);
    // Padding is added so the bounds are in the view's own coordinates, the ones the touch events
    // below use.
    image.offset(dialog.photoView.getPaddingLeft(), dialog.photoView.getPaddingTop());
    // Shown upright: twice as tall as wide, and blue in the lower half that is chosen.
    assertEquals(2 * image.width(), image.height(), 4);
    // Runs the tasks due within one second of looper time before the view is drawn into a bitmap.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Bitmap shown = Bitmap.createBitmap(
        dialog.photoView.getWidth(), dialog.photoView.getHeight(), Bitmap.Config.ARGB_8888);
    dialog.photoView.draw(new Canvas(shown));
    // Samples three quarters of the way down the image, inside the lower half, which must be blue.
    int shownPixel = shown.getPixel((int) image.centerX(), (int) (image.top + image.height() * 0.75f));
    assertTrue(Color.blue(shownPixel) > 200 && Color.red(shownPixel) < 60);
    // Child 1 of the content frame is the crop overlay that receives the drag.
    View overlay = dialog.contentFrame.getChildAt(1);
    // The drag starts on the box's top-left corner, at the image's top edge, and moves straight
    // down to the vertical middle.
    touch(overlay, MotionEvent.ACTION_DOWN, image.left, image.top);
    touch(overlay, MotionEvent.ACTION_MOVE, image.left, image.centerY());
    touch(overlay, MotionEvent.ACTION_UP, image.left, image.centerY());
    dialog.getView().findViewById(R.id.title_bar_primary_button).performClick();
    // The crop finishes asynchronously, so the test waits for the view's onCropFinished count to
    // reach 1.
    waitUntil(() -> photoView.cropsFinished == 1);

    RectF cropRect = controller.getCropRect();
    // The rect is normalized to the upright photo: top 0.5 and bottom 1 select its lower half.
    assertEquals(0.5f, cropRect.top, 0.02f);
    assertEquals(1f, cropRect.bottom, 0.02f);
    File cropped = new File(controller.getCroppedPath());
    Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
    // The lower half of a 200x400 photo is 200x200, and its center pixel at (100,100) must be
    // blue.
    assertEquals(200, result.getWidth(), 4);
    assertEquals(200, result.getHeight(), 4);
    int pixel = result.getPixel(100, 100);
    assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);

    // The same box again: the view is told at once and the file is not written again.
    assertTrue(cropped.setLastModified(1000));
    PhotoCropDialogFragment again = openDialog(activity, photoView);
    again.getView().findViewById(R.id.title_bar_primary_button).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(2, photoView.cropsFinished);
    assertEquals(1000, cropped.lastModified());

    controller.detach();
    assertFalse(cropped.exists());
    assertNull(controller.getCroppedPath());
    assertEquals(View.GONE, photoView.cropButtonVisibility);
  }

  @Test
  public void aFailedCropIsNotKeptAndACropEndingAfterDetachIsNotReported() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    PhotoView photoView = new PhotoView(activity);
    CropablePhotoViewController controller =
        CropablePhotoViewController.getInstance(FbInjector.get(activity));
    // A normalized box over the top half, handed straight to the dismiss listener without opening
    // a dialog.
    RectF half = new RectF(0, 0, 1, 0.5f);

    // A photo file that holds no image cannot be cropped: no box or file is kept.
    controller.attach(photoView, Uri.fromFile(folder.newFile("empty")), 20, 20, ImmutableList.<RectF>of());
    controller.dismissListener.onDismiss(half);
    // The failure is reported asynchronously, so the test waits for the rect to be cleared.
    waitUntil(() -> controller.getCropRect() == null);
    assertNull(controller.getCroppedPath());
    controller.detach();

    // Detached once its crop is written but before the crop's end reaches the main looper, the
    // view is not told when the crop ends.
    File photo = folder.newFile("detached");
    try (OutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    controller.attach(photoView, Uri.fromFile(photo), 20, 20, ImmutableList.<RectF>of());
    controller.dismissListener.onDismiss(half);
    // Cropped files are written to the cache dir with the source name in them; the loop waits up
    // to 500 x 10 ms = 5 s for a non-empty one, that is, for the write to be done.
    File cache = FbInjector.get(activity).getInstance(Context.class).getCacheDir();
    for (int i = 0; i < 500 && cache.listFiles((dir, name) -> name.contains("_detached")
        && new File(dir, name).length() > 0).length == 0; i++) {
      Thread.sleep(10);
    }
    controller.detach();
    // 200 ms plus a drain of the looper gives the crop time to end, which must still not reach the
    // view.
    Thread.sleep(200);
    ShadowLooper.idleMainLooper();
    assertEquals(0, photoView.cropsFinished);
  }

  @Test
  public void cropBoxIsReportedFromTheOverlayOriginAndKeptInsideTheImage() {
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    CropOverlayView overlay = new CropOverlayView(activity);
    overlay.initialize();
    List<RectF> reports = new ArrayList<>();
    overlay.setOnCropChangeListener(reports::add);

    // Image at (20,30)-(220,130) in the overlay; the overlay's origin is (5,8).
    overlay.setBounds(new RectF(20, 30, 220, 130), new RectF(5, 8, 235, 160), new RectF(50, 40, 150, 90));
    assertEquals(new RectF(50, 40, 150, 90), reports.get(0));
    // Moving the box far right stops at the image's right edge; its size is kept.
    touch(overlay, MotionEvent.ACTION_DOWN, 100, 70);
    touch(overlay, MotionEvent.ACTION_MOVE, 400, 70);
    // A 300-pixel move would take the right edge from 155 to 455; it is clamped to the image's
    // right edge 220, giving (120,48)-(220,98), and reported less the origin.
    assertEquals(new RectF(115, 40, 215, 90), reports.get(reports.size() - 1));
    touch(overlay, MotionEvent.ACTION_UP, 400, 70);
    // Without a box, the whole image is the box.
    overlay.setBounds(new RectF(20, 30, 220, 130), new RectF(5, 8, 235, 160), null);
    // The image (20,30)-(220,130) less the origin (5,8).
    assertEquals(new RectF(15, 22, 215, 122), reports.get(reports.size() - 1));
  }

  /**
   * Drains the main looper first, so the work left by attach or an earlier dialog is done. It then
   * calls the view's stored crop listener, as a tap on the crop button would, and finds the dialog
   * by its fragment tag.
   */
  private static PhotoCropDialogFragment openDialog(LauncherActivity activity, PhotoView photoView) {
    ShadowLooper.idleMainLooper();
    photoView.cropListener.onClick(photoView);
    PhotoCropDialogFragment dialog = (PhotoCropDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("PhotoCropDialogFragment");
    assertNotNull(dialog);
    return dialog;
  }

  /**
   * A single-pointer event at view coordinates, with equal down and event times, recycled after
   * dispatch.
   */
  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /** A photo view with a crop button, as the composer's attachment view is one. */
  static class PhotoView extends View implements CropablePhotoView {
    /**
     * Set by the controller in attach; openDialog calls it as a tap on the crop button would.
     */
    View.OnClickListener cropListener;
    /**
     * Starts at GONE so the test can see attach switch it to VISIBLE and detach switch it back.
     */
    int cropButtonVisibility = View.GONE;
    /**
     * Counts onCropFinished calls, so the tests can check that one report comes per confirm and
     * none after detach.
     */
    int cropsFinished;

    PhotoView(Context context) {
      super(context);
    }

    @Override
    public void setCropOnClickListener(View.OnClickListener listener) {
      cropListener = listener;
    }

    @Override
    public void setCropButtonVisibility(int visibility) {
      cropButtonVisibility = visibility;
    }

    @Override
    public int getEnhancementValue() {
      return 0;
    }

    @Override
    public void onCropFinished() {
      cropsFinished++;
    }
  }
}
