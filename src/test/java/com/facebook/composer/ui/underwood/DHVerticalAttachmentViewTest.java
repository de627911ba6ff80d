/*
 * Robolectric tests for the underwood vertical attachment view, driven the way the composer drives
 * it: each test builds a view through show(), binds a ComposerAttachment and lets queued
 * main-looper work run with settle(). Every listener call lands in the shared events list through
 * a dynamic proxy, and last() pulls the newest call of a given method so its arguments can be
 * checked. Layout checks use a 60x40 JPEG written in setUp, so the frame's aspect ratio shows how
 * the view sizes images, including EXIF-rotated and cropped ones. Later tests drive the enhance,
 * crop, sticker, face-tagging and composer-event paths.
 */
package com.facebook.composer.ui.underwood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.abtest.CreativeEditingQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.creativeediting.CreativeEditingData;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.facebook.testing.Fingers;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DHVerticalAttachmentViewTest {
  /** Each listener call: its method name, then its arguments. */
  private final List<List<Object>> events = new ArrayList<>();
  /**
   * Rebuilt before every test, so each test starts with a fresh activity whose R.id.screen frame
   * the views are added to.
   */
  private LauncherActivity activity;
  /**
   * A 60x40 JPEG, wider than tall by 1.5, so a layout check can tell an upright frame from a
   * turned one.
   */
  private File photo;

  @Before
  public void setUp() throws Exception {
    activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    photo = new File(activity.getCacheDir(), "photo.jpg");
    // A solid colour is enough: the tests check sizes and callbacks, not pixels.
    Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(100, 80, 60));
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }

  /**
   * Returns the view after its first bind has settled, so sizes and the first listener calls can
   * be read at once.
   */
  private DHVerticalAttachmentView show(ComposerAttachment attachment) throws InterruptedException {
    // The proxy answers every listener method with null and keeps no state of its own, so every
    // call shows up in events in order, whichever method it was.
    VerticalAttachmentView$EventListener listener = (VerticalAttachmentView$EventListener)
        Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {VerticalAttachmentView$EventListener.class}, (proxy, method, args) -> {
              // The method name sits at index 0, so argument n of the call is at index n + 1; a
              // call with no arguments is just its name.
              List<Object> event = new ArrayList<>(Arrays.asList(method.getName()));
              event.addAll(args == null ? List.of() : Arrays.asList(args));
              events.add(event);
              return null;
            });
    // It is attached to the screen frame before binding so that it gets measured and laid out and
    // has real widths for the assertions.
    DHVerticalAttachmentView view = new DHVerticalAttachmentView(activity, listener,
        new ComposerAttachmentViewUtility(), new TasksManager<Integer>(), 1, 3, "session", true, true);
    ((FrameLayout) activity.findViewById(R.id.screen)).addView(view);
    view.bindAttachment(attachment, null, true, true);
    settle();
    return view;
  }

  /**
   * The provider picks the MediaItem kind from the URI; the tests expect a .jpg to give a
   * PhotoItem and an .mp4 to show the video icon.
   */
  private ComposerAttachment attachmentOf(File file) {
    return ComposerAttachment.Builder.fromUri(Uri.fromFile(file),
        MediaItemFactory.getProvider(FbInjector.get(activity)).get()).build();
  }

  /**
   * Ten rounds of a 30 ms sleep and then running the main looper, about 300 ms in all, so that
   * work finished off the main thread can post its results and have them handled before the test
   * goes on.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      Thread.sleep(30);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Searches from the newest call backwards, so when a method fired more than once the latest call
   * wins.
   */
  private List<Object> last(String method) {
    for (int i = events.size() - 1; i >= 0; i--) {
      if (events.get(i).get(0).equals(method)) {
        return events.get(i);
      }
    }
    // Fails with the whole call list, showing what the view reported instead.
    throw new AssertionError(method + " not called; calls: " + events);
  }

  @Test
  public void showsThePhotoAndReportsCaptionClicksAndRemoval() throws Exception {
    DHVerticalAttachmentView view = show(attachmentOf(photo));
    View contents = view.findViewById(R.id.image_contents);
    // The frame fills the view's width less one margin on each side.
    int margins = 2 * activity.getResources().getDimensionPixelSize(R.dimen.uw_attachment_margin);
    assertEquals(view.getWidth() - margins, contents.getWidth());
    // For the 60x40 photo, a 600 px wide frame must be round(600 / 1.5) = 400 px high.
    assertEquals(Math.round(contents.getWidth() / 1.5f), contents.getHeight());
    assertNotNull(view.getDrawableHierarchyController());
    assertEquals(View.GONE, view.findViewById(R.id.video_icon).getVisibility());

    ((EditText) view.findViewById(R.id.edit_caption_box)).setText("At the lake");
    // The caption text is the listener's second argument.
    assertEquals("At the lake", last("onAttachmentCaptionChanged").get(2));
    Fingers.tap(activity, view.findViewById(R.id.image_view));
    // An 800 ms press at the image centre counts as a long click.
    Fingers.press(activity, view.findViewById(R.id.image_view), 0.5f, 0.5f, 800);
    Fingers.tap(activity, view.findViewById(R.id.remove_button));
    assertEquals(view.getComposerAttachment(), last("onAttachmentClicked").get(1));
    assertEquals(view.getComposerAttachment(), last("onAttachmentLongClicked").get(1));
    assertEquals(view.getComposerAttachment(), last("onAttachmentRemoved").get(1));
  }

  @Test
  public void aVideosTapAndLongPressAreReported() throws Exception {
    // The file is never written; only its .mp4 name decides the item kind, and that is enough for
    // the video icon and the click callbacks.
    DHVerticalAttachmentView view = show(attachmentOf(new File(activity.getCacheDir(), "clip.mp4")));
    assertEquals(View.VISIBLE, view.findViewById(R.id.video_icon).getVisibility());
    Fingers.tap(activity, view.findViewById(R.id.image_view));
    Fingers.press(activity, view.findViewById(R.id.image_view), 0.5f, 0.5f, 800);
    assertEquals(view.getComposerAttachment(), last("onAttachmentClicked").get(1));
    assertEquals(view.getComposerAttachment(), last("onAttachmentLongClicked").get(1));
  }

  @Test
  public void aSidewaysPhotoIsFramedUprightAndItsUprightCropIsNotTurnedAgain() throws Exception {
    // Marks the 60x40 file as turned by 90 degrees, so the upright image is 40x60.
    ExifInterface exif = new ExifInterface(photo.getPath());
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
    exif.saveAttributes();
    ComposerAttachment attachment = attachmentOf(photo);
    View contents = show(attachment).findViewById(R.id.image_contents);
    // Upright framing gives height = width * 1.5, e.g. a 600 px frame is 900 px high.
    assertEquals(Math.round(contents.getWidth() * 1.5f), contents.getHeight());

    // A 40x20 crop of the same item: its ratio 2 must be used as it is, even though the media item
    // still carries the rotation tag.
    File cropped = new File(activity.getCacheDir(), "cropped.jpg");
    try (FileOutputStream out = new FileOutputStream(cropped)) {
      Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    contents = show(new ComposerAttachment.Builder().setMediaItem(attachment.getMediaItem())
        .setCreativeEditingData(new CreativeEditingData.Builder().setCroppedPath(cropped.getPath()).build())
        .build()).findViewById(R.id.image_contents);
    // round(600 / 2) = 300 for a 600 px frame; a crop turned again would have given 1200.
    assertEquals(Math.round(contents.getWidth() / 2f), contents.getHeight());
  }

  @Test
  public void aPhotoThatFailsToLoadIsReported() throws Exception {
    // Turns this flag off in the experiment store before the view is made, so the failed load is
    // reached with creative editing disabled.
    activity.getSharedPreferences(UnderwoodQuickExperimentManager.STORE_NAME, Context.MODE_PRIVATE)
        .edit().putBoolean(CreativeEditingQuickExperimentManager.ENABLED, false).commit();
    File missing = new File(activity.getCacheDir(), "missing.jpg");
    show(attachmentOf(missing));
    // The failing URI is the callback's first argument.
    assertEquals(Uri.fromFile(missing), last("onImageLoadFailed").get(1));
  }

  @Test
  public void enhanceCropAndStickersAreReportedAsEdits() throws Exception {
    ComposerAttachment attachment = attachmentOf(photo);
    ((PhotoItem) attachment.getMediaItem()).setFaceBoxes(ImmutableList.of());
    DHVerticalAttachmentView view = show(attachment);
    // With enhancement on by default, the first update carries an enhancement value of 50 and
    // false as its fourth argument.
    assertEquals(50, ((CreativeEditingData) last("onMediaItemUpdated").get(3)).getEnhancementValue());
    assertEquals(false, last("onMediaItemUpdated").get(4));

    ToggleButton enhance = (ToggleButton) view.findViewById(R.id.enhance_button);
    assertTrue(enhance.isChecked());
    Fingers.tap(activity, enhance);
    // Turning enhance off sets the value to 0, and the fourth argument becomes true.
    assertEquals(0, ((CreativeEditingData) last("onMediaItemUpdated").get(3)).getEnhancementValue());
    assertEquals(true, last("onMediaItemUpdated").get(4));

    view.findViewById(R.id.crop_button).performClick();
    settle();
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PhotoCropDialogFragment"));
    // onCropFinished is called directly because the crop dialog cannot be worked in the test; it
    // must report at least one more update.
    int before = events.size();
    view.onCropFinished();
    assertEquals(true, last("onMediaItemUpdated").get(4));
    assertTrue(events.size() > before);

    File stickered = new File(activity.getCacheDir(), "stickered.jpg");
    // The stickered file need not exist; setPhotoUri reports it as the new media item and keeps
    // the unstickered photo's URI as the original.
    view.setPhotoUri(Uri.fromFile(stickered));
    List<Object> sticker = last("onMediaItemUpdated");
    MediaItem stickeredItem = (MediaItem) sticker.get(2);
    CreativeEditingData data = (CreativeEditingData) sticker.get(3);
    assertEquals(Uri.fromFile(stickered), stickeredItem.getUri());
    assertEquals(Uri.fromFile(photo).toString(), data.getOriginalUri());

    // Binding the stickered item back in gives the view a modified photo, which makes the sticker
    // button ask before resetting.
    view.bindAttachment(new ComposerAttachment.Builder().setMediaItem(stickeredItem)
        .setCreativeEditingData(data).build(), null, true, true);
    assertTrue(view.getIsPhotoModified());
    view.findViewById(R.id.sticker_button).performClick();
    // Accepting the dialog returns to the original photo, and its edit data no longer holds an
    // original URI.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    List<Object> reset = last("onMediaItemUpdated");
    assertEquals(Uri.fromFile(photo), ((MediaItem) reset.get(2)).getUri());
    assertEquals(null, ((CreativeEditingData) reset.get(3)).getOriginalUri());
  }

  @Test
  public void faceBoxesShowAndATappedFaceIsToBeTagged() throws Exception {
    ComposerAttachment attachment = attachmentOf(photo);
    // The face box covers x 0.25 to 0.5 and y 0.25 to 0.75 of the image.
    FaceBox face = new FaceBox(new RectF(0.25f, 0.25f, 0.5f, 0.75f));
    ((PhotoItem) attachment.getMediaItem()).setFaceBoxes(ImmutableList.of(face));
    DHVerticalAttachmentView view = show(attachment);
    FaceBoxesView faceBoxesView = (FaceBoxesView) view.findViewById(R.id.faceboxes_view);
    assertEquals(ImmutableList.of(face), faceBoxesView.getFaceBoxes());

    View contents = view.findViewById(R.id.image_contents);
    // Centre of that box: x = 0.375 and y = 0.5 of the frame, offset by the frame's position
    // inside its parent.
    float x = contents.getLeft() + contents.getWidth() * 0.375f;
    float y = contents.getTop() + contents.getHeight() * 0.5f;
    faceBoxesView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    faceBoxesView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    // The whole call must be exactly the attachment and the face that was hit.
    assertEquals(Arrays.asList("onFaceBoxTagged", attachment, face), last("onFaceBoxTagged"));
  }

  @Test
  public void composerEventsActivateTheView() throws Exception {
    DHVerticalAttachmentView view = show(attachmentOf(photo));
    // Binding null and then a fresh attachment, with the last argument false, leaves the view
    // waiting for composer events.
    view.bindAttachment(null, null, true, false);
    ComposerAttachment attachment = attachmentOf(photo);
    view.bindAttachment(attachment, null, true, false);
    ToggleButton enhance = (ToggleButton) view.findViewById(R.id.enhance_button);
    view.handleEvent(ComposerEvent.ON_RESUME);
    settle();
    // After resume, enhance stays hidden while the item has no face-detection result.
    assertEquals(View.GONE, enhance.getVisibility());
    ((PhotoItem) attachment.getMediaItem()).setFaceBoxes(ImmutableList.of());
    // Giving the item empty face boxes and sending the completion event shows and enables enhance.
    view.handleEvent(ComposerEvent.ON_FACE_DETECTION_COMPLETE);
    assertEquals(View.VISIBLE, enhance.getVisibility());
    assertTrue(enhance.isEnabled());
  }
}
