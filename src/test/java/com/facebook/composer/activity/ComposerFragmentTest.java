/*
 * Tests the composer screen through the launcher against a local GraphQL server. Each test opens
 * the composer with intent extras, acts through real views, dialogs, Robolectric shadows and the
 * fragment's package-visible fields, then checks the composer model and the views. start sets the
 * endpoint property before any open builds an activity. stop destroys only the last opened
 * controller and then shuts down the server, so every test must open at least once, and a test
 * that opens twice has to destroy the first controller itself. Helpers that reach started
 * activities (the friend tagger, place picker and sticker editor) build them from the intent the
 * composer started and send their result back to the composer activity.
 */
package com.facebook.composer.activity;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.ComposerAttachmentsView;
import com.facebook.composer.ui.underwood.DHVerticalAttachmentView;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.promotion.ui.StoryPromotionView;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.facebook.places.checkin.activity.SelectAtTagActivity;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.testing.Fingers;
import com.facebook.ufiservices.cache.UFIGraphQLActorCache;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import graphqlserver.GraphQLStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The composer, opened by the launcher against the stand-in GraphQL server; in native graphics
 * like the other users of the native image library, which one class loader holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerFragmentTest {
  /**
   * Shared by all helpers; open replaces controller, activity and fragment, and tests that
   * recreate the activity reassign activity and fragment themselves.
   */
  private GraphQLStandInServer server;
  private ActivityController<LauncherActivity> controller;
  private LauncherActivity activity;
  private ComposerFragment fragment;

  @Before
  public void start() throws Exception {
    server = new GraphQLStandInServer(Paths.get("stubs/data/composer.json"), 0);
    // System property read by the GraphQL executor; it has to be in place before open builds the
    // activity, which is why it is set here and not in the test.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
  }

  @After
  public void stop() {
    // Only the most recent controller is destroyed here; a test that calls open twice destroys the
    // earlier one itself before reopening.
    controller.pause().stop().destroy();
    server.close();
    // Cleared so the endpoint of a server that is now closed does not carry over into other tests
    // in the same JVM.
    System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
  }

  private void open(String targetId, String targetType) throws Exception {
    // Target id and type are passed as strings; the id is read back as a long later, as the post
    // test shows with 4001.
    open(new Intent().putExtra(ComposerFragment.ARG_TARGET_ID, targetId)
        .putExtra(ComposerFragment.ARG_TARGET_TYPE, targetType));
  }

  private void open(Intent extras) throws Exception {
    // The screen extra makes the launcher host ComposerFragment, and the caller's extras are
    // merged into the same intent as the fragment's arguments.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, ComposerFragment.class.getName())
        .putExtras(extras);
    controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    activity = controller.get();
    // The fragment may be added after setup returns, so the lookup waits for it before the cast.
    waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.screen) != null);
    fragment = (ComposerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen);
  }

  private View view(int id) {
    // Searches the current activity's view tree, so it gives null for views that are not inflated
    // or not attached.
    return activity.findViewById(id);
  }

  private String text(int id) {
    // Throws ClassCastException for any view that is not a TextView.
    return ((TextView) view(id)).getText().toString();
  }

  @Test
  public void writeAStatusWithALinkMentionsAndMetaText() throws Exception {
    open("4001", "USER");
    // The primary post button stays disabled while there is no status text.
    assertFalse(view(R.id.title_bar_primary_button).isEnabled());
    EditText editor = (EditText) view(R.id.composer_status_text);
    editor.setText("Hi Bob, see https://example.com/a");
    assertTrue(view(R.id.title_bar_primary_button).isEnabled());
    // Typing a URL into the status text is enough to fill the share link and show its preview; no
    // separate action is needed.
    assertEquals("https://example.com/a", fragment.composerModel.shareParams.linkForShare);
    assertEquals("https://example.com/a", text(R.id.composer_share_link));

    // Indices 3 to 6 cover "Bob" in "Hi Bob, ...", so the mention span marks just that word as
    // user 7.
    editor.getText().setSpan(new MentionsUtils.MentionSpan(7), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The encoded status text replaces each mention span with @[id:name], while the plain text
    // keeps only the visible words.
    assertEquals("Hi @[7:Bob], see https://example.com/a", fragment.composerModel.composition.getStatusText());
    assertEquals("Hi Bob, see https://example.com/a", fragment.composerModel.composition.getPlainStatusText());

    view(R.id.composer_share_remove).performClick();
    // Removing the link preview hides it, and the append afterwards shows that further typing does
    // not add the same URL back: shareParams stays null.
    assertEquals(View.GONE, view(R.id.composer_share_attachment).getVisibility());
    editor.append(" ok");
    assertEquals(null, fragment.composerModel.shareParams);

    fragment.composerModel.composition.setTaggedUsers(ImmutableList.of("Cara", "Dan"));
    fragment.composerModel.composition.setPlace(new FacebookPlace(5, "Café", null, 0, 0, 0, null));
    // The tags and place are set on the model directly, without going through views, so the test
    // refreshes the views itself before reading the meta text.
    fragment.refreshComposerViews();
    // Two tagged users are joined with "and", and the place is added after "at".
    assertEquals("with Cara and Dan at Café", text(R.id.composer_meta_text));
  }

  @Test
  public void chooseTheAudienceOrShowTheTargetsFixedOne() throws Exception {
    open("4001", "USER");
    // The audience options load from the server, so privacyData is null until they arrive.
    waitUntil(() -> fragment.composerModel.privacyData != null);
    assertEquals("Friends", fragment.composerModel.selectedPrivacy);
    assertEquals(View.VISIBLE, view(R.id.composer_privacy_container).getVisibility());
    fragment.selectablePrivacyViewStub.getView().performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // Item 2 is the third option in the audience list, which with this data is "Only me".
    shadowOf(dialog).clickOnItem(2);
    // Runs the work the dialog click posted, so the model, the button label and the tip are up to
    // date before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Only me", fragment.composerModel.selectedPrivacy);
    assertTrue(fragment.composerModel.privacyChanged);
    assertEquals("Only me", fragment.selectablePrivacyViewStub.getView().getText().toString());
    assertEquals("Who can see this post: Only me", text(R.id.composer_privacy_tip));
    // Destroys the first composer before reopening, since stop only destroys the last controller.
    controller.pause().stop().destroy();

    open("4002", "GROUP");
    waitUntil(() -> fragment.composerModel.privacyData != null);
    // A group target has a fixed audience: the selectable audience stub is never inflated, and the
    // fixed stub shows the group's audience label.
    assertFalse(fragment.selectablePrivacyViewStub.isInflated());
    assertEquals("Members of Hiking Club", fragment.fixedPrivacyViewStub.getView().getText().toString());
  }

  /** Chooses Schedule, then the date and the time in Android's pickers. */
  private void schedule(int year, int month, int day, int hour, int minute) {
    // Item 1 of the publish mode list is Schedule; choosing it opens the date picker, then
    // confirming the date opens the time picker.
    view(R.id.composer_publish_mode).performClick();
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
    DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
    // Months are zero-based, as in Calendar, so Calendar.MARCH is 2.
    date.updateDate(year, month, day);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The time picker shows only after the date confirmation's posted work runs, so the main
    // looper is idled before the latest dialog is read.
    shadowOf(Looper.getMainLooper()).idle();
    TimePickerDialog time = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
    time.updateTime(hour, minute);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void publishModeSchedulesOrSavesADraft() throws Exception {
    open("4001", "USER");
    schedule(2030, Calendar.MARCH, 5, 9, 30);
    assertEquals(PublishMode.SCHEDULE_POST, fragment.composerModel.composition.getPublishMode());
    assertTrue(fragment.composerModel.composition.isScheduled());
    assertEquals(View.VISIBLE, view(R.id.schedule_post_text).getVisibility());
    // The platform's time format puts a narrow no-break space (U+202F) between the time and AM or
    // PM, so the expected strings contain it.
    assertEquals("Scheduled for March 5, 2030 at 9:30\u202fAM", text(R.id.schedule_post_text));
    assertEquals("Schedule", text(R.id.composer_publish_mode));
    // Scheduling again replaces the earlier time and does not add a second one.
    schedule(2030, Calendar.MARCH, 6, 18, 0);
    // GregorianCalendar uses the default time zone, the same zone the pickers' values are read in,
    // so the millis match: 6 March 2030 at 18:00 local time.
    assertEquals(new GregorianCalendar(2030, Calendar.MARCH, 6, 18, 0).getTimeInMillis(),
        (long) fragment.composerModel.composition.getScheduleTime().get());
    assertEquals("Scheduled for March 6, 2030 at 6:00\u202fPM", text(R.id.schedule_post_text));

    view(R.id.composer_publish_mode).performClick();
    // Item 2 is Save draft, and leaving Schedule hides the schedule line.
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
    assertEquals(PublishMode.SAVE_DRAFT, fragment.composerModel.composition.getPublishMode());
    assertEquals(View.GONE, view(R.id.schedule_post_text).getVisibility());
  }

  @Test
  public void cancelAsksThenDiscardsOrKeeps() throws Exception {
    open("4001", "USER");
    ((EditText) view(R.id.composer_status_text)).setText("Draft");
    view(R.id.title_bar_back).performClick();
    // The negative button keeps the draft: the activity stays open and the text is unchanged.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.isFinishing());
    assertEquals("Draft", text(R.id.composer_status_text));

    // System back asks the same question as the title bar's back button.
    activity.onBackPressed();
    // The positive button discards the post: the text is cleared and the activity finishes with
    // RESULT_CANCELED.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    assertEquals("", text(R.id.composer_status_text));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    // Even a cancel result carries the media items extra, as an empty list.
    assertTrue(shadowOf(activity).getResultIntent()
        .getParcelableArrayListExtra("extra_media_items").isEmpty());
  }

  @Test
  public void postHandsThePostToWhoeverOpenedTheComposer() throws Exception {
    open("4001", "USER");
    waitUntil(() -> fragment.composerModel.privacyData != null);
    ((EditText) view(R.id.composer_status_text)).setText("Off to the lake");
    fragment.composerModel.composition.setPlace(new FacebookPlace(4003, "Corner Coffee", null, 0, 0, 0, null));
    // setAttachments is static and takes the fragment; the file names decide that the first item
    // is a photo and the second a video.
    ComposerFragment.setAttachments(fragment, ImmutableList.of(attach("lake.jpg"), attach("lake.mp4")));
    view(R.id.title_bar_primary_button).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // Writing the result intent to a Parcel and reading it back checks that every extra survives
    // marshalling, not just that it was put into the intent.
    Parcel parcel = Parcel.obtain();
    shadowOf(activity).getResultIntent().writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent post = Intent.CREATOR.createFromParcel(parcel);
    assertEquals("Off to the lake", post.getStringExtra("extra_status_text"));
    // The string target id "4001" from the opening extras comes back as a long.
    assertEquals(4001, post.getLongExtra("extra_target_id", 0));
    assertEquals("Friends", post.getStringExtra("extra_privacy"));
    assertEquals("NORMAL", post.getStringExtra("extra_publish_mode"));
    assertEquals(4003, ((FacebookPlace) post.getParcelableExtra(SelectAtTagActivity.EXTRA_PLACE)).mPageId);
    List<MediaItem> items = post.getParcelableArrayListExtra("extra_media_items");
    // Each media item's type and MIME type follow the file extension, in the order the attachments
    // were set.
    assertEquals(Arrays.asList(MediaItem.MediaType.PHOTO, "image/jpeg", MediaItem.MediaType.VIDEO, "video/mp4"),
        Arrays.asList(items.get(0).getType(), items.get(0).getMimeType(), items.get(1).getType(), items.get(1).getMimeType()));
  }

  private void discard() {
    // Back, then confirm discard; the asserts run after the idle because the finish is posted.
    activity.onBackPressed();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void discardOrCloseWithoutTheAudience() throws Exception {
    AtomicBoolean answered = new AtomicBoolean();
    // Holding the server's monitor keeps requests from being answered until this block ends; the
    // existing comment covers the effect.
    synchronized (server) {
      // The stand-in server answers only once the lock is let go: the composers close, or are
      // discarded, before their audience arrives.
      open("4001", "USER");
      // A direct executor runs the listener on whichever thread completes the future, so answered
      // is set even after the fragment is gone.
      fragment.privacyOptionsFuture.addListener(() -> answered.set(true), MoreExecutors.directExecutor());
      // The first composer is destroyed while its audience request is still pending.
      controller.pause().stop().destroy();
      open("4001", "USER");
      discard();
    }
    // After the lock is released, the test waits until the destroyed composer's request has been
    // answered.
    waitUntil(answered::get);
    // Runs anything the late answers posted to the main thread for composers that are now
    // destroyed; the test passes only if nothing there throws.
    shadowOf(Looper.getMainLooper()).idle();
    controller.pause().stop().destroy();

    open("4999", "USER");
    // For target 4999 the audience future must complete, and that completion alone must not finish
    // the activity.
    waitUntil(() -> fragment.privacyOptionsFuture.isDone());
    assertFalse(activity.isFinishing());
    discard();
  }

  @Test
  public void subControllersReadTheLiveModel() throws Exception {
    open("4001", "USER");
    assertFalse(fragment.submitEnabledController.isSubmitEnabled());
    assertFalse(fragment.quickCamFooterBarController.dataProvider.hasLinkForShare());
    // Swaps in a new model object via its builder; each sub-controller below must see the change,
    // which fails if it kept the model it was given when it was created.
    fragment.composerModel = fragment.composerModel.toBuilder()
        .setShareParams(new ComposerShareParams("https://example.com")).build();
    // A link together with status text enables submit; the text includes mention markup.
    fragment.composerModel.composition.setStatusText("Nice @[7:Bob]");
    assertTrue(fragment.submitEnabledController.isSubmitEnabled());
    assertTrue(fragment.quickCamFooterBarController.dataProvider.hasLinkForShare());
    // The review text is the plain form with the mention reduced to its name, while the quick cam
    // provider gets the encoded form.
    assertEquals("Nice Bob", fragment.reviewLengthController.dataProvider.getReviewText());
    assertEquals("Nice @[7:Bob]", fragment.quickCamDataProvider.getStatusText());
    assertEquals(fragment.composerModel.composition,
        fragment.albumCreatorController.dataProvider.getComposition());
    assertEquals(fragment.composerModel.composition.getSessionId(),
        fragment.minutiaeNuxBubbleController.dataProvider.getSessionId());
    // Publish mode is changed by rebuilding the composition and the model, then the views are
    // refreshed to show the new label.
    fragment.composerModel = fragment.composerModel.toBuilder().setComposition(
        fragment.composerModel.composition.toBuilder().setPublishMode(PublishMode.SAVE_DRAFT).build()).build();
    fragment.refreshComposerViews();
    assertEquals("Save draft", text(R.id.composer_publish_mode));
  }

  /** A grey photo (red 100) or, by its name, a video. */
  private ComposerAttachment attach(String name) throws Exception {
    // Files go into the app cache directory, and a second attach with the same name overwrites the
    // first.
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    // Every file holds the same 60 by 40 JPEG of grey 100; only the name differs, so a ".mp4" name
    // yields a video item with JPEG bytes.
    bitmap.eraseColor(Color.rgb(100, 100, 100));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The media item is built from the file URI through the fragment's own factory, so the type is
    // decided the same way as in the app.
    return ComposerAttachment.Builder.fromUri(Uri.fromFile(file), fragment.mediaItemFactory).build();
  }

  @Test
  public void attachmentsMoveRemoveAndReplace() throws Exception {
    open("4001", "USER");
    ComposerAttachment first = attach("a.jpg");
    ComposerAttachment second = attach("b.mp4");
    ComposerFragment.setAttachments(fragment, ImmutableList.of(first, second));
    ComposerAttachmentsView views = (ComposerAttachmentsView) view(R.id.composer_attachments);
    // The attachments view shows one child for each attachment.
    assertEquals(2, views.getChildCount());
    // A long click moves the clicked attachment to the front: [first, second] becomes [second,
    // first].
    views.onAttachmentLongClicked(second);
    assertEquals(ImmutableList.of(second, first), fragment.composerModel.composition.getAttachments());

    // Removing an attachment that is not in the list leaves the list unchanged.
    views.onAttachmentRemoved(new ComposerAttachment.Builder().build());
    assertEquals(ImmutableList.of(second, first), fragment.composerModel.composition.getAttachments());
    views.onAttachmentRemoved(second);
    assertEquals(ImmutableList.of(first), fragment.composerModel.composition.getAttachments());
    assertEquals(1, views.getChildCount());
    ComposerAttachment replacement = attach("c.jpg");
    // Replaces the media item of the given attachment in place; the position stays the same.
    views.onMediaItemUpdated(first, replacement.getMediaItem(), null, true);
    assertEquals(replacement.getMediaItem(), fragment.composerModel.composition.getAttachments().get(0).getMediaItem());
  }

  private DHVerticalAttachmentView attachmentView(int index) {
    // Index is the child position in the attachments view, which follows the order of the
    // composition's attachments.
    return (DHVerticalAttachmentView) ((ComposerAttachmentsView) view(R.id.composer_attachments))
        .getChildAt(index);
  }

  /** Attaches the media and waits for face detection and each photo's default enhancement. */
  private void attachAndDetectFaces(String... names) throws Exception {
    // names must not be empty: the wait reads the attachment at names.length - 1.
    ImmutableList.Builder<ComposerAttachment> attachments = ImmutableList.builder();
    for (String name : names) {
      attachments.add(attach(name));
    }
    ComposerFragment.setAttachments(fragment, attachments.build());
    // Only the last attachment's creative editing data is waited for.
    waitUntil(() -> fragment.composerModel.composition.getAttachments().get(names.length - 1)
        .getCreativeEditingData() != null);
  }

  @Test
  public void editsAfterFaceDetectionGoToTheirAttachment() throws Exception {
    open("4001", "USER");
    // Order is video, first photo, second photo, and each gets a caption with its index.
    attachAndDetectFaces("clip.mp4", "first.jpg", "second.jpg");
    for (int i = 0; i < 3; i++) {
      ((EditText) attachmentView(i).findViewById(R.id.edit_caption_box)).setText("Caption " + i);
    }
    // An 800 ms press at the centre of the third attachment's image moves it to the front, and
    // that photo already has its default enhancement of 50.
    press(attachmentView(2).findViewById(R.id.image_view), 0.5f, 0.5f, 800);
    assertEquals(50, fragment.composerModel.composition.getAttachments().get(0)
        .getCreativeEditingData().getEnhancementValue());
    // Toggles enhance on what is now index 0, the second photo, setting its enhancement to 0.
    toggleEnhance();
    ImmutableList<ComposerAttachment> attachments = fragment.composerModel.composition.getAttachments();
    // Captions moved with their attachments: the order is now 2, 0, 1.
    assertEquals("Caption 2", attachments.get(0).getCaption());
    assertEquals("Caption 0", attachments.get(1).getCaption());
    assertEquals("Caption 1", attachments.get(2).getCaption());
    assertEquals(0, attachments.get(0).getCreativeEditingData().getEnhancementValue());
    // The other photo, now at index 2, still has its default enhancement of 50.
    assertEquals(50, attachments.get(2).getCreativeEditingData().getEnhancementValue());
  }

  private void awaitShownRed(int red) throws Exception {
    // Renders the first attachment's top-level drawable into a 20 by 20 bitmap and reads the red
    // channel at the centre pixel.
    Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    // Tries up to 300 times; each miss sleeps 10 ms for background decoding, then advances the
    // main looper clock by 400 ms so delayed work and animations can run.
    for (int i = 0; i < 300; i++) {
      Drawable drawable = ((SimpleDrawableHierarchyView) attachmentView(0).findViewById(R.id.image_view))
          .getDrawableHierarchy().getTopLevelDrawable();
      drawable.setBounds(0, 0, 20, 20);
      drawable.draw(new Canvas(shown));
      if (Color.red(shown.getPixel(10, 10)) == red) {
        break;
      }
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
    // Fails with the last red value seen if the expected value never appeared.
    assertEquals(red, Color.red(shown.getPixel(10, 10)));
  }

  private void press(View view, float x, float y, long heldMillis) {
    // x and y are fractions of the view's width and height, as slide and the face tap show.
    Fingers.press(activity, view, x, y, heldMillis);
  }

  private void tap(View view) {
    Fingers.tap(activity, view);
  }

  /** Taps the first photo's enhance toggle, once it shows its photo and edits. */
  private void toggleEnhance() throws Exception {
    View toggle = attachmentView(0).findViewById(R.id.enhance_button);
    // The toggle can be hidden or disabled until the photo and its edits are loaded, and a tap
    // before then would be lost.
    waitUntil(() -> toggle.isShown() && toggle.isEnabled());
    tap(toggle);
  }

  /** A finger's tap on the first photo's enhance slider, where it sets the level. */
  private void slide(int level) {
    SeekBar slider = (SeekBar) attachmentView(0).findViewById(R.id.enhance_slider);
    // Only the track between the paddings maps to progress 0 to 100: with width 200, padding 10 on
    // each side and level 90, the track is 180 and x is (10 + 162) / 200 = 0.86.
    int track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
    press(slider, (slider.getPaddingLeft() + track * level / 100f) / slider.getWidth(), 0.5f, 50);
  }

  @Test
  public void theShownPhotoFollowsTheEnhanceToggleAndSlider() throws Exception {
    open("4001", "USER");
    // One grey photo, enhanced by default to 50.
    attachAndDetectFaces("grey.jpg");
    // Grey 100 enhanced by half is 69, by 90% it is 44.
    awaitShownRed(69);
    // Turning enhance off shows the original grey 100 and hides the slider.
    toggleEnhance();
    awaitShownRed(100);
    assertFalse(attachmentView(0).findViewById(R.id.enhance_slider).isShown());
    // Turning it back on restores the default level of 50, shown as red 69.
    toggleEnhance();
    awaitShownRed(69);
    // A tap at 90% of the track sets the model, the slider progress and the shown image to the
    // same level.
    slide(90);
    assertEquals(90, fragment.composerModel.composition.getAttachments().get(0)
        .getCreativeEditingData().getEnhancementValue());
    assertTrue(attachmentView(0).findViewById(R.id.enhance_slider).isShown());
    assertEquals(90, ((SeekBar) attachmentView(0).findViewById(R.id.enhance_slider)).getProgress());
    awaitShownRed(44);
  }

  @Test
  public void attachmentsAndTheirEnhanceStateSurviveRecreation() throws Exception {
    open("4001", "USER");
    attachAndDetectFaces("kept.jpg", "also.jpg");
    ((EditText) attachmentView(1).findViewById(R.id.edit_caption_box)).setText("Lake");
    // Sets only the first photo to 90; the second keeps its default.
    slide(90);
    // Recreation builds a new activity and fragment, so both fields are reassigned before anything
    // is read.
    controller.recreate();
    activity = controller.get();
    fragment = (ComposerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen);
    assertEquals(2, ((ComposerAttachmentsView) view(R.id.composer_attachments)).getChildCount());
    assertEquals("Lake",
        ((EditText) attachmentView(1).findViewById(R.id.edit_caption_box)).getText().toString());
    // The first photo's level of 90 is restored to both the view and the slider.
    assertEquals(90, attachmentView(0).getEnhancementValue());
    assertEquals(90, ((SeekBar) attachmentView(0).findViewById(R.id.enhance_slider)).getProgress());
    // The second photo's toggle stays checked at 50 after recreation, so default state comes back
    // as well as changed state.
    assertTrue(((ToggleButton) attachmentView(1).findViewById(R.id.enhance_button)).isChecked());
    assertEquals(50, attachmentView(1).getEnhancementValue());
  }

  @Test
  public void aStickerAddedInTheEditorShowsOnThePhotoUntilReset() throws Exception {
    open("4001", "USER");
    attachAndDetectFaces("lake.jpg");
    // Kept to check that a reset returns exactly this URI.
    Uri photo = fragment.composerModel.composition.getAttachments().get(0).getUri();
    tap(attachmentView(0).findViewById(R.id.sticker_button));
    // The sticker button starts the editor for a result; the test hosts that editor in its own
    // launcher activity built from the same intent.
    ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
    LauncherActivity editorActivity = Robolectric.buildActivity(LauncherActivity.class, editor.intent).setup().get();
    // Adds the first sticker in the tray, then finishes the editor with Done.
    Fingers.tap(editorActivity, ((ViewGroup) editorActivity.findViewById(R.id.raven_sticker_tray)).getChildAt(0));
    Fingers.tap(editorActivity, editorActivity.findViewById(R.id.raven_done_button));
    Intent result = shadowOf(editorActivity).getResultIntent();
    // Returns the editor's result to the composer activity as if it had come back from the started
    // activity.
    shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, result);
    // The attachment now points to the edited image returned in the result data.
    assertEquals(result.getData(), fragment.composerModel.composition.getAttachments().get(0).getUri());
    toggleEnhance();
    // Enhancement on the stickered photo can still be toggled, and it goes to 0.
    assertEquals(0, fragment.composerModel.composition.getAttachments().get(0)
        .getCreativeEditingData().getEnhancementValue());

    // A second tap on the sticker button asks whether to reset; confirming restores the original
    // photo URI.
    tap(attachmentView(0).findViewById(R.id.sticker_button));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(photo, fragment.composerModel.composition.getAttachments().get(0).getUri());
    toggleEnhance();
    // After the reset, toggling brings back the default enhancement of 50.
    assertEquals(50, fragment.composerModel.composition.getAttachments().get(0)
        .getCreativeEditingData().getEnhancementValue());
  }

  /** Taps the face on the first photo. */
  private void tap(FaceBox face) {
    // The centre of the face's box, in fractions, is pressed on the first photo's contents view.
    press(attachmentView(0).findViewById(R.id.image_contents),
        face.getBoundingRect().centerX(), face.getBoundingRect().centerY(), 50);
  }

  /** In the friend tagger that the composer started, chooses the friend at the position, or backs out. */
  private void chooseFriend(int position) throws Exception {
    Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
    // Checks that the composer really started the friend tagger before driving it.
    assertEquals(FriendTaggerActivity.class.getName(), started.getComponent().getClassName());
    FriendTaggerActivity tagger = Robolectric.buildActivity(FriendTaggerActivity.class, started).setup().get();
    ListView friends = (ListView) ((ViewGroup) tagger.findViewById(android.R.id.content)).getChildAt(0);
    // The friend list loads in the background and must hold all three friends before positions are
    // valid.
    waitUntil(() -> friends.getCount() == 3);
    if (position < 0) {
      tagger.onBackPressed();
    } else {
      // The position doubles as the item id, and no view is passed.
      friends.performItemClick(null, position, position);
    }
    // Returns whatever result code and intent the tagger set, including a cancel when it was
    // backed out.
    shadowOf(activity).receiveResult(started, shadowOf(tagger).getResultCode(), shadowOf(tagger).getResultIntent());
  }

  @Test
  public void tagTwoFacesAndAWholePhotoWithFriendsOrBackOut() throws Exception {
    open("4001", "USER");
    attachAndDetectFaces("faces.jpg", "whole.jpg");
    PhotoItem item = fragment.composerModel.composition.getTaggableItems().get(0);
    FaceBox left = new FaceBox(new RectF(0.1f, 0.2f, 0.4f, 0.6f));
    FaceBox right = new FaceBox(new RectF(0.6f, 0.2f, 0.9f, 0.6f));
    // The listener is made directly with the first photo, and face boxes are delivered as
    // suggestions without running real detection.
    new ComposerFragment$73(fragment, ImmutableList.of(item))
        .onTagSuggestionsReady(new FaceRecImageData(item, ImmutableList.of(left, right)));
    // The suggestion line counts the faces still to tag.
    assertEquals("2 faces to tag", text(R.id.composer_tag_suggestions));

    tap(left);
    chooseFriend(0);
    tap(right);
    chooseFriend(1);
    // Tapping the already tagged right face and backing out keeps its tag.
    tap(right);
    chooseFriend(-1);
    // A tap on the second photo, away from any face box, tags the whole photo.
    tap(attachmentView(1).findViewById(R.id.image_view));
    chooseFriend(2);
    // Tagging does not change the photo's enhancement.
    assertEquals(50, fragment.composerModel.composition.getAttachments().get(1)
        .getCreativeEditingData().getEnhancementValue());

    List<Tag> tags = fragment.composerModel.composition.getTags();
    // Tags keep the order they were made; a whole-photo tag has a null face box.
    assertEquals(Arrays.asList(left, right, null),
        Arrays.asList(tags.get(0).getFaceBox(), tags.get(1).getFaceBox(), tags.get(2).getFaceBox()));
    assertEquals(Arrays.asList(item, item, fragment.composerModel.composition.getTaggableItems().get(1)),
        Arrays.asList(tags.get(0).getMediaItem(), tags.get(1).getMediaItem(), tags.get(2).getMediaItem()));
    // Friend at position 2 has id 4013.
    assertEquals("4013", tags.get(2).getTaggedUser().getId());
    FaceBoxesView boxes = (FaceBoxesView) attachmentView(0).findViewById(R.id.faceboxes_view);
    assertTrue(boxes.isTagged(left) && boxes.isTagged(right));
    // Tagged friends are joined with "and".
    assertEquals("with Cara Lee and Dan Moss and Eve Park", text(R.id.composer_meta_text));

    Spanned meta = (Spanned) ((TextView) view(R.id.composer_meta_text)).getText();
    // The last clickable span at the end of the meta text opens the friend tagger again.
    meta.getSpans(meta.length() - 1, meta.length(), ClickableSpan.class)[0].onClick(null);
    chooseFriend(-1);
    // Backing out of that tagger adds no tag.
    assertEquals(3, tags.size());
  }

  @Test
  public void quickCamCaptureIsAttachedAndCollapses() throws Exception {
    open("4001", "USER");
    view(R.id.composer_quick_cam_button).performClick();
    // Confirms the dialog that the quick cam button shows before the camera fragment is added.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(fragment.quickCamFragment.isPresent());
    // Tapping the preview expands the camera and hides the composer content.
    tap(view(R.id.quick_cam_preview));
    assertEquals(View.GONE, view(R.id.composer_content_wrapper).getVisibility());
    // A capture adds one attachment, shows the content again and hides the camera view.
    tap(view(R.id.quick_cam_capture));
    assertEquals(1, fragment.composerModel.composition.getAttachments().size());
    assertEquals(View.VISIBLE, view(R.id.composer_content_wrapper).getVisibility());
    assertEquals(View.GONE, fragment.quickCamFragmentLazy.get().getView().getVisibility());

    controller.recreate();
    // Only activity is reassigned after recreation; the capture afterwards adds a second
    // attachment and a second child view.
    activity = controller.get();
    assertEquals(1, ((ComposerAttachmentsView) view(R.id.composer_attachments)).getChildCount());
    tap(view(R.id.quick_cam_capture));
    assertEquals(2, fragment.composerModel.composition.getAttachments().size());
    assertEquals(2, ((ComposerAttachmentsView) view(R.id.composer_attachments)).getChildCount());
  }

  @Test
  public void faceDetectionShowsBoxesSuggestionsAndPreprocesses() throws Exception {
    open("4001", "USER");
    ComposerAttachment photo = attach("face.jpg");
    ComposerFragment.setAttachments(fragment, ImmutableList.of(photo));
    PhotoItem item = (PhotoItem) photo.getMediaItem();
    FaceRecImageData faces = new FaceRecImageData(item, ImmutableList.of(new FaceBox(new RectF(0.2f, 0.2f, 0.4f, 0.4f))));
    ComposerFragment$73 listener = new ComposerFragment$73(fragment, ImmutableList.of(item));
    // Both callbacks are called directly: completion copies the boxes onto the photo item, and
    // suggestions update the count text.
    listener.onFaceDetectionComplete(faces);
    listener.onTagSuggestionsReady(faces);
    assertEquals(faces.getFaceBoxes(), item.getFaceBoxes());
    assertEquals("1 face to tag", text(R.id.composer_tag_suggestions));
    // Preprocessing runs in the background, and one upload key appears for the photo.
    waitUntil(() -> fragment.mediaPreprocessor.uploadKeys.size() == 1);
  }

  @Test
  public void implicitLocationFromNearbyRegions() throws Exception {
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(37.76);
    location.setLongitude(-122.42);
    // The last known network location must be set before open, since the composer reads it at
    // start.
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    open("4001", "USER");
    waitUntil(() -> fragment.composerModel.composition.getImplicitLocation() != null);
    // The implicit location's label and page id come from the server's nearby-region answer for
    // this location.
    assertEquals("Mission District", fragment.composerModel.composition.getImplicitLocation().label);
    assertEquals("4102", fragment.composerModel.composition.getImplicitLocation().pageId);
  }

  @Test
  public void appNameAndOpenGraphPreviewAreShownOrTheFailureReported() throws Exception {
    open(new Intent().putExtra(ComposerFragment.ARG_TARGET_ID, "4001")
        .putExtra(ComposerFragment.ARG_APP_ID, "4201").putExtra(ComposerFragment.ARG_OG_ACTION, "is reading")
        .putExtra(ComposerFragment.ARG_OG_OBJECT_ID, "4202"));
    // App name and story preview load separately, so the test waits for both views to be visible.
    waitUntil(() -> view(R.id.composer_robotext).getVisibility() == View.VISIBLE
        && view(R.id.composer_app_attribution).getVisibility() == View.VISIBLE);
    assertEquals("via Book Reader", text(R.id.composer_app_attribution));
    assertEquals("Book Reader", fragment.composerModel.appAttribution.getAppName());
    // The story line is made from the viewer's name, the action, the object's title and the app
    // name.
    assertEquals("Ann Viewer is reading A Tale of Two Cities on Book Reader", text(R.id.composer_robotext));
    controller.pause().stop().destroy();

    // An app id the server cannot resolve leads to an error dialog with this message.
    open(new Intent().putExtra(ComposerFragment.ARG_TARGET_ID, "4001").putExtra(ComposerFragment.ARG_APP_ID, "missing"));
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals("Failed to get app name.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
  }

  /** Takes the place at the position in the place picker that the composer started. */
  private Intent pickPlace(int position) throws Exception {
    // Hosts the place picker the composer started, built from the same intent.
    ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    ActivityController<SelectAtTagActivity> picker =
        Robolectric.buildActivity(SelectAtTagActivity.class, pick.intent).setup();
    ListView places = (ListView) picker.get().findViewById(R.id.place_list);
    // Waits until both places are loaded before clicking.
    waitUntil(() -> places.getCount() == 2);
    places.performItemClick(null, position, position);
    // Returns RESULT_OK with the picker's result, then destroys the picker.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
    picker.pause().stop().destroy();
    // The picker's starting intent is returned so callers can check what the composer passed in,
    // such as the current place.
    return pick.intent;
  }

  @Test
  public void chosenPlaceIsLookedUpAndAFailureMattersOnlyWhenRequired() throws Exception {
    open("4001", "USER");
    ((EditText) view(R.id.composer_status_text)).setText("Coffee first");
    view(R.id.composer_place_button).performClick();
    pickPlace(0);
    // After picking, the place is looked up before the meta text shows it.
    waitUntil(() -> text(R.id.composer_meta_text).equals("at Corner Coffee"));
    Spanned meta = (Spanned) ((TextView) view(R.id.composer_meta_text)).getText();
    // Tapping the place span at the end of the meta text opens the picker again.
    meta.getSpans(meta.length() - 1, meta.length(), ClickableSpan.class)[0].onClick(null);
    Intent second = pickPlace(1);
    // The second picker was started with the current place, page 4003.
    assertEquals(4003, ((FacebookPlace) second.getParcelableExtra(SelectAtTagActivity.EXTRA_PLACE)).mPageId);
    waitUntil(() -> text(R.id.composer_meta_text).equals("at Mission Bakery"));
    assertEquals(4004, fragment.composerModel.composition.getPlace().mPageId);

    // Counts finished load tasks, so the wait below knows when this lookup is done.
    int finished = fragment.loadTasksFinished;
    // Lookup of place 9 finishes without any dialog while a place is optional.
    fragment.onActivityResult(ComposerFragment.REQUEST_PICKER, Activity.RESULT_OK, new Intent()
        .putExtra(SelectAtTagActivity.EXTRA_PLACE, new FacebookPlace(9, "?", null, 0, 0, 0, null)));
    waitUntil(() -> fragment.loadTasksFinished == finished + 1);
    assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    // Once a place is required, the same lookup shows an error dialog, and confirming it finishes
    // the activity.
    fragment.composerModel = fragment.composerModel.toBuilder().setPlaceRequired(true).build();
    fragment.onActivityResult(ComposerFragment.REQUEST_PICKER, Activity.RESULT_OK, new Intent()
        .putExtra(SelectAtTagActivity.EXTRA_PLACE, new FacebookPlace(9, "?", null, 0, 0, 0, null)));
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void privacyAndPlacesArePrefetched() throws Exception {
    // The viewer id must be in the shared preferences before open, since prefetching is keyed by
    // it.
    RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
        .putString(UFIGraphQLActorCache.VIEWER_ID.toString(), "4001").commit();
    open("4001", "USER");
    // Exactly one prefetch and one load finish, and both prefetched values are then available.
    waitUntil(() -> fragment.prefetchTasksFinished == 1 && fragment.loadTasksFinished == 1);
    assertEquals("Friends", fragment.composerService.prefetchPrivacy().get());
    assertEquals("Corner Coffee", fragment.composerService.prefetchPlaces().get());
  }

  @Test
  public void albumRatingAndPromotionUpdateTheComposition() throws Exception {
    // A page target shows the album fields, the rating bar and the boost button.
    open("4001", "PAGE");
    ComposerFragment.setAttachments(fragment, ImmutableList.of(attach("album.jpg")));
    ((EditText) view(R.id.composer_album_title)).setText("Summer");
    ((EditText) view(R.id.composer_album_description)).setText("At the lake");
    assertEquals("Summer", fragment.composerModel.composition.getAlbumTitle());
    assertEquals("At the lake", fragment.composerModel.composition.getAlbumDescription());
    // The album list loads before the picker dialog shows, so the test waits for the dialog.
    fragment.openAlbumPicker();
    waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
    assertEquals("4301", fragment.composerModel.composition.getAlbumId());

    ((RatingBar) view(R.id.composer_rating)).setRating(4);
    assertEquals(4, fragment.composerModel.composition.getRating());
    assertTrue(view(R.id.composer_status_text).hasFocus());

    view(R.id.composer_boost_button).performClick();
    // The promotion view is the content of the dialog the boost button opened.
    StoryPromotionView promotion = (StoryPromotionView) shadowOf((AlertDialog) fragment.promotionDialog).getView();
    // The child at index 1 selects a budget of 1000 and a duration of 3, and closes the dialog.
    promotion.getChildAt(1).performClick();
    assertFalse(fragment.promotionDialog.isShowing());
    assertEquals(1000, fragment.composerModel.composition.getPromotionBudget());
    assertEquals(3, fragment.composerModel.composition.getPromotionDuration());
  }
}
