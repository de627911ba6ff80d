package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.collect.ImmutableList;

import graphqlserver.GraphQLStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** The composer, opened by the launcher against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class ComposerFragmentTest {
  private GraphQLStandInServer server;
  private ActivityController<LauncherActivity> controller;
  private LauncherActivity activity;
  private ComposerFragment fragment;

  @Before
  public void start() throws Exception {
    server = new GraphQLStandInServer(Paths.get("stubs/data/composer.json"), 0);
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
  }

  @After
  public void stop() {
    controller.pause().stop().destroy();
    server.close();
    System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
  }

  private void open(String targetId, String targetType) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, ComposerFragment.class.getName())
        .putExtra(ComposerFragment.ARG_TARGET_ID, targetId)
        .putExtra(ComposerFragment.ARG_TARGET_TYPE, targetType);
    controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    activity = controller.get();
    waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.screen) != null);
    fragment = (ComposerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen);
  }

  private View view(int id) {
    return activity.findViewById(id);
  }

  private String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  @Test
  public void writeAStatusWithALinkMentionsAndMetaText() throws Exception {
    open("4001", "USER");
    assertFalse(view(R.id.title_bar_primary_button).isEnabled());
    EditText editor = (EditText) view(R.id.composer_status_text);
    editor.setText("Hi Bob, see https://example.com/a");
    assertTrue(view(R.id.title_bar_primary_button).isEnabled());
    assertEquals("https://example.com/a", fragment.composerModel.shareParams.linkForShare);
    assertEquals("https://example.com/a", text(R.id.composer_share_link));

    editor.getText().setSpan(new MentionsUtils.MentionSpan(7), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    assertEquals("Hi @[7:Bob], see https://example.com/a", fragment.composerModel.composition.getStatusText());
    assertEquals("Hi Bob, see https://example.com/a", fragment.composerModel.composition.getPlainStatusText());

    view(R.id.composer_share_remove).performClick();
    assertEquals(View.GONE, view(R.id.composer_share_attachment).getVisibility());
    editor.append(" ok");
    assertEquals(null, fragment.composerModel.shareParams);

    fragment.composerModel.composition.setTaggedUsers(ImmutableList.of("Cara", "Dan"));
    fragment.composerModel.composition.setPlace(new FacebookPlace(5, "Café", null, 0, 0, 0, null));
    fragment.refreshComposerViews();
    assertEquals("with Cara and Dan at Café", text(R.id.composer_meta_text));
    Spanned meta = (Spanned) ((TextView) view(R.id.composer_meta_text)).getText();
    meta.getSpans(meta.length() - 1, meta.length(), ClickableSpan.class)[0].onClick(null);
    assertEquals("fb://composer/place", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void chooseTheAudienceOrShowTheTargetsFixedOne() throws Exception {
    open("4001", "USER");
    waitUntil(() -> fragment.composerModel.privacyData != null);
    assertEquals("Friends", fragment.composerModel.selectedPrivacy);
    assertEquals(View.VISIBLE, view(R.id.composer_privacy_container).getVisibility());
    fragment.selectablePrivacyViewStub.getView().performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    shadowOf(dialog).clickOnItem(2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Only me", fragment.composerModel.selectedPrivacy);
    assertTrue(fragment.composerModel.privacyChanged);
    assertEquals("Only me", fragment.selectablePrivacyViewStub.getView().getText().toString());
    controller.pause().stop().destroy();

    open("4002", "GROUP");
    waitUntil(() -> fragment.composerModel.privacyData != null);
    assertFalse(fragment.selectablePrivacyViewStub.isInflated());
    assertEquals("Members of Hiking Club", fragment.fixedPrivacyViewStub.getView().getText().toString());
  }

  @Test
  public void publishModeSchedulesOrSavesADraft() throws Exception {
    open("4001", "USER");
    view(R.id.composer_publish_mode).performClick();
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
    assertEquals(PublishMode.SCHEDULE_POST, fragment.composerModel.composition.getPublishMode());
    assertTrue(fragment.composerModel.composition.isScheduled());
    assertEquals(View.VISIBLE, view(R.id.schedule_post_text).getVisibility());
    assertTrue(text(R.id.schedule_post_text).startsWith("Scheduled for "));
    assertEquals("Schedule", text(R.id.composer_publish_mode));

    view(R.id.composer_publish_mode).performClick();
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
    assertEquals(PublishMode.SAVE_DRAFT, fragment.composerModel.composition.getPublishMode());
    assertEquals(View.GONE, view(R.id.schedule_post_text).getVisibility());
  }

  @Test
  public void cancelAsksThenDiscardsOrKeeps() throws Exception {
    open("4001", "USER");
    ((EditText) view(R.id.composer_status_text)).setText("Draft");
    view(R.id.title_bar_back).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.isFinishing());
    assertEquals("Draft", text(R.id.composer_status_text));

    activity.onBackPressed();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    assertEquals("", text(R.id.composer_status_text));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertTrue(shadowOf(activity).getResultIntent()
        .getParcelableArrayListExtra("extra_media_items").isEmpty());
  }

  @Test
  public void subControllersReadTheLiveModel() throws Exception {
    open("4001", "USER");
    assertFalse(fragment.submitEnabledController.isSubmitEnabled());
    assertFalse(fragment.quickCamFooterBarController.dataProvider.hasLinkForShare());
    fragment.composerModel = fragment.composerModel.toBuilder()
        .setShareParams(new ComposerShareParams("https://example.com")).build();
    fragment.composerModel.composition.setStatusText("Nice @[7:Bob]");
    assertTrue(fragment.submitEnabledController.isSubmitEnabled());
    assertTrue(fragment.quickCamFooterBarController.dataProvider.hasLinkForShare());
    assertEquals("Nice Bob", fragment.reviewLengthController.dataProvider.getReviewText());
    assertEquals("Nice @[7:Bob]", fragment.quickCamDataProvider.getStatusText());
    assertEquals(fragment.composerModel.composition,
        fragment.albumCreatorController.dataProvider.getComposition());
    assertEquals(fragment.composerModel.composition.getSessionId(),
        fragment.minutiaeNuxBubbleController.dataProvider.getSessionId());
    fragment.composerModel = fragment.composerModel.toBuilder().setComposition(
        fragment.composerModel.composition.toBuilder().setPublishMode(PublishMode.SAVE_DRAFT).build()).build();
    fragment.refreshComposerViews();
    assertEquals("Save draft", text(R.id.composer_publish_mode));
  }

  private static void waitUntil(Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + 5000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
