/*
 * Opens the launcher activity on RavenStickerEditorFragment with a JPEG photo tagged as rotated 90
 * degrees and a blue PNG sticker, both written to a temporary folder. It then checks how the
 * editor fits and draws the photo, adds, transforms, snaps back and deletes stickers, and what it
 * returns on Done. Native graphics mode makes Bitmap, Canvas and compression real, so drawn pixels
 * can be read back and compared with isColour's tolerance. touch builds touch events in
 * sticker-view coordinates, drag strings them into a finger drag, and waitUntil repeats drawing
 * until the images have loaded.
 */
package com.facebook.friendsharing.raven.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.friendsharing.raven.model.StickerModel;
import com.google.common.util.concurrent.Uninterruptibles;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The sticker-editor screen in the launcher, on a photo and a sticker that the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RavenStickerEditorTest {
  /**
   * TemporaryFolder deletes the photo and sticker files after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The colour of the app's first sticker. */
  private static final int STICKER_COLOUR = Color.rgb(0, 200, 0);

  private LauncherActivity activity;
  private String photoUri;
  private RavenImageContainerView imageView;
  private RavenStickerContainerView stickerView;
  private int margin;

  @Before
  public void openEditor() throws Exception {
    // 200 by 101 pixels, stored sideways: shown 101 wide and 200 tall.
    File photo = writeImage("photo.jpg", 200, 101, Color.RED, Bitmap.CompressFormat.JPEG);
    ExifInterface exif = new ExifInterface(photo.getPath());
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
    exif.saveAttributes();
    photoUri = Uri.fromFile(photo).toString();
    File sticker = writeImage("sticker.png", 64, 64, Color.BLUE, Bitmap.CompressFormat.PNG);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, RavenStickerEditorFragment.class.getName())
        .putExtra(RavenStickerEditorFragment.EXTRA_PHOTO_URI, photoUri)
        .putExtra(RavenStickerEditorFragment.EXTRA_STICKER_URI, Uri.fromFile(sticker).toString());
    activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    // Idling lets the fragment attach and lay out before its views are looked up and measured.
    ShadowLooper.idleMainLooper();
    imageView = (RavenImageContainerView) activity.findViewById(R.id.raven_image_container);
    stickerView = (RavenStickerContainerView) activity.findViewById(R.id.raven_sticker_container);
    margin = activity.getResources().getDimensionPixelSize(R.dimen.raven_edit_margin);
  }

  @Test
  public void photoIsFittedCentredAndDrawn() {
    // The photo is shown 101 wide by 200 tall, so fitting it to the height gives height =
    // container height - 2 * margin and a width of about half that (101/200), within a pixel of
    // rounding; it is centred across and placed margin below the top.
    int width = imageView.getImageWidth();
    int height = imageView.getImageHeight();
    assertEquals(imageView.getHeight() - 2 * margin, height);
    assertEquals(height / 2.0, width, 1);
    assertEquals((imageView.getWidth() - width) / 2.0, imageView.getOffsetX(), 1);
    assertEquals(margin, imageView.getOffsetY(), 1);
    Rect bounds = imageView.getBounds();
    assertEquals(imageView.getOffsetX(), bounds.left);
    assertEquals(imageView.getOffsetY(), bounds.top);
    assertEquals(width, bounds.width(), 1);
    assertEquals(height, bounds.height(), 1);

    final Bitmap export = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // Redrawn on every poll because the photo arrives asynchronously; until it has, the sampled
    // pixel is not red.
    waitUntil(() -> {
      imageView.drawImage(new Canvas(export));
      // Upright, the photo fills its portrait bounds, near the top too.
      return isColour(export.getPixel(width / 2, height / 8), Color.RED);
    });
  }

  @Test
  public void aStickerTappedInTheTrayIsHandedBackOnThePhotoOnDone() {
    ((ViewGroup) activity.findViewById(R.id.raven_sticker_tray)).getChildAt(0).performClick();
    // Tapping the first tray item adds a second sticker to the one the editor opens with and
    // selects it; its bounds are in view coordinates, and shifting them by the photo's offset
    // turns them into export coordinates.
    assertEquals(2, stickerView.getNumOfStickers());
    Rect inPhoto = stickerView.stickersContainer.getSelected().getBounds();
    inPhoto.offset(-imageView.getOffsetX(), -imageView.getOffsetY());
    Bitmap export = Bitmap.createBitmap(
        imageView.getImageWidth(), imageView.getImageHeight(), Bitmap.Config.ARGB_8888);
    // Done waits for nothing: the photo is shown and the sticker drawn before it is tapped.
    waitUntil(() -> {
      imageView.drawImage(new Canvas(export));
      stickerView.drawStickers(new Canvas(export), imageView.getOffsetX(), imageView.getOffsetY());
      // Green rather than blue, since the tray sticker is the app's own and not the test's file.
      return isColour(export.getPixel(inPhoto.centerX(), inPhoto.centerY()), STICKER_COLOUR)
          && isColour(export.getPixel(export.getWidth() / 2, export.getHeight() / 8), Color.RED);
    });

    // Done finishes the activity with RESULT_OK, the original photo URI as an extra and, as the
    // data URI, a file of the composited image at the shown photo's width.
    activity.findViewById(R.id.raven_done_button).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals(photoUri, result.getStringExtra(RavenStickerEditorFragment.EXTRA_PHOTO_URI));
    Bitmap saved = BitmapFactory.decodeFile(result.getData().getPath());
    assertEquals(imageView.getImageWidth(), saved.getWidth());
    assertTrue(isColour(saved.getPixel(inPhoto.centerX(), inPhoto.centerY()), STICKER_COLOUR));
    assertTrue(isColour(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 8), Color.RED));
    // The file holds the photo alone, to its edges.
    assertTrue(isColour(saved.getPixel(0, 0), Color.RED));
    assertTrue(isColour(saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1), Color.RED));
  }

  @Test
  public void stickersAreAddedMovedSnappedBackExportedAndDeleted() {
    // The editor opens with the intent's sticker already added, selected and centred in the
    // sticker view.
    StickerModel sticker = stickerView.stickersContainer.getSelected();
    assertNotNull(sticker);
    assertEquals(1, stickerView.getNumOfStickers());
    Rect bounds = sticker.getBounds();
    assertEquals(stickerView.getWidth() / 2.0, bounds.exactCenterX(), 1);
    assertEquals(stickerView.getHeight() / 2.0, bounds.exactCenterY(), 1);

    // Pinch open and turn, with two fingers either side of the sticker.
    float cx = bounds.exactCenterX();
    float cy = bounds.exactCenterY();
    long down = SystemClock.uptimeMillis();
    // Pointer index 1 is shifted into ACTION_POINTER_DOWN to add the second finger, 200 px from
    // the first.
    touch(down, MotionEvent.ACTION_DOWN, cx - 100, cy);
    touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
        cx - 100, cy, cx + 100, cy);
    // Five moves take each finger 10 px further out per step, to 150 px from the centre, a spread
    // from 200 to 300 px apart (ratio 1.5); the next move tilts the fingers by ±40 px, so the
    // sticker turns as well.
    for (int step = 1; step <= 5; step++) {
      touch(down, MotionEvent.ACTION_MOVE, cx - 100 - 10 * step, cy, cx + 100 + 10 * step, cy);
    }
    touch(down, MotionEvent.ACTION_MOVE, cx - 150, cy - 40, cx + 150, cy + 40);
    // The second finger lifts before the first, in the order a real pinch ends.
    touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
        cx - 150, cy - 40, cx + 150, cy + 40);
    touch(down, MotionEvent.ACTION_UP, cx - 150, cy - 40);
    assertTrue(sticker.getScaleFactor() > 1.1f);
    assertNotEquals(0f, sticker.getRotation(), 1f);

    // Dragged off the photo to the left, it springs back flush inside the photo's left edge.
    drag(sticker, () -> new Point(-sticker.getBounds().width(), sticker.getBounds().centerY()));
    // Just after release the sticker is still off the photo; two seconds of main-looper time let
    // it spring back, so its left edge ends at the photo's left offset and it is not deleted.
    assertTrue(stickerView.isOutsideWhiteOut());
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertEquals(imageView.getOffsetX(), sticker.getX());
    assertEquals(1, stickerView.getNumOfStickers());

    // Only the stickers are drawn, on a blank bitmap, so the centre pixel must come from the
    // test's blue sticker at its new, scaled and turned place.
    Bitmap export = Bitmap.createBitmap(
        imageView.getImageWidth(), imageView.getImageHeight(), Bitmap.Config.ARGB_8888);
    Rect inPhoto = sticker.getBounds();
    inPhoto.offset(-imageView.getOffsetX(), -imageView.getOffsetY());
    waitUntil(() -> {
      stickerView.drawStickers(new Canvas(export), imageView.getOffsetX(), imageView.getOffsetY());
      return isColour(export.getPixel(inPhoto.centerX(), inPhoto.centerY()), Color.BLUE);
    });

    // Dropped on the trash can, which slides in while the finger is down, it is deleted.
    drag(sticker, () -> {
      // Read inside the supplier, after the finger has been down 300 ms, because the can slides in
      // during the drag; reading it earlier would give its position before it slides in.
      Rect can = new Rect();
      stickerView.trashCanView.getHitRect(can);
      return new Point(can.centerX(), can.centerY());
    });
    assertEquals(0, stickerView.stickersContainer.getStickerCount());
  }

  /** Drags the sticker by its centre to the target, taken once the finger has been down a while. */
  private void drag(StickerModel sticker, Supplier<Point> target) {
    float x = sticker.getBounds().exactCenterX();
    float y = sticker.getBounds().exactCenterY();
    long down = SystemClock.uptimeMillis();
    touch(down, MotionEvent.ACTION_DOWN, x, y);
    // A first move past the touch slop, so that the finger's wait is no long press.
    touch(down, MotionEvent.ACTION_MOVE, x, y + 20);
    // The 300 ms of main-looper time let the trash can slide in before the target is taken.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    Point to = target.get();
    // Four equal steps from the start to the target; from x = 50 to -14 the finger passes 34, 18,
    // 2 and -14.
    for (int step = 1; step <= 4; step++) {
      touch(down, MotionEvent.ACTION_MOVE, x + (to.x - x) * step / 4, y + (to.y - y) * step / 4);
    }
    touch(down, MotionEvent.ACTION_UP, to.x, to.y);
  }

  /** A touch on the sticker view at its own coordinates (screen coordinates as raw ones). */
  private void touch(long downTime, int action, float... xy) {
    // Each coordinate is built at the view's screen origin plus the given point, then
    // offsetLocation shifts getX/getY back while leaving the raw values; with origin (0, 75), a
    // point (10, 20) reads (10, 20) locally and (10, 95) raw.
    int[] origin = new int[2];
    stickerView.getLocationOnScreen(origin);
    // xy holds one x, y pair per pointer; pointer ids 0 to count - 1 match the indexes shifted
    // into the ACTION_POINTER masks.
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i] + origin[0];
      coords[i].y = xy[2 * i + 1] + origin[1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
        properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    event.offsetLocation(-origin[0], -origin[1]);
    stickerView.dispatchTouchEvent(event);
    // Recycled once dispatch returns, since the view handles the event synchronously.
    event.recycle();
  }

  private File writeImage(String name, int width, int height, int colour,
      Bitmap.CompressFormat format) throws Exception {
    // Filled with one colour and compressed at quality 100, the least lossy JPEG setting; PNG
    // ignores quality.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(colour);
    // newFile fails if the name already exists, so each name is written once per test.
    File file = folder.newFile(name);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(format, 100, out);
    }
    return file;
  }

  private static boolean isColour(int pixel, int colour) {
    // Alpha is ignored and each colour channel may differ by up to 39; pixel (230, 20, 10) counts
    // as red (255, 0, 0) since 25, 20 and 10 are all below 40.
    return Math.abs(Color.red(pixel) - Color.red(colour)) < 40
        && Math.abs(Color.green(pixel) - Color.green(colour)) < 40
        && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40;
  }

  /** Lets the image pipeline's threads and the main looper run until the condition holds. */
  static void waitUntil(BooleanSupplier condition) {
    // The condition is checked after idling, so one already true returns without sleeping; after
    // 200 failed polls an AssertionError ends the test.
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) {
        return;
      }
      SystemClock.sleep(25);
      Uninterruptibles.sleepUninterruptibly(25, TimeUnit.MILLISECONDS);
    }
    throw new AssertionError("Timed out waiting");
  }
}
