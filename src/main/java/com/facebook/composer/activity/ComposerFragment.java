/*
 * Runs the post-writing screen from creation to result: onCreate builds a ComposerModel from the
 * arguments along with the controllers that need no views, onViewCreated wires views and listeners
 * and starts background loads, and post hands the finished composition back to the host activity
 * as intent extras. composerModel is the shared state; helpers change its composition in place,
 * while its other fields change by replacing the model through toBuilder. refreshComposerViews
 * redraws the views from that model, and dispatchComposerEvent sends events to every plugin and
 * the attachments view.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.abtest.ComposerQuickCamExperiment;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.Composition;
import com.facebook.composer.ReviewLengthController;
import com.facebook.composer.ShareLinkDetector;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerFunnelLogger;
import com.facebook.composer.analytics.ComposerPerfLogger;
import com.facebook.composer.analytics.ComposerPublishStateTracker;
import com.facebook.composer.analytics.ComposerSessionStopwatch;
import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.feedattachment.ShareComposerAttachmentController;
import com.facebook.composer.media.ComposerMediaPreprocessor;
import com.facebook.composer.plugin.ComposerPlugin;
import com.facebook.composer.plugin.ComposerPluginRegistry;
import com.facebook.composer.plugin.ComposerSessionPlugin;
import com.facebook.composer.plugin.InspirationController;
import com.facebook.composer.privacy.ComposerSelectablePrivacyDelegateBase;
import com.facebook.composer.protocol.ComposerService;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.privacy.common.FixedPrivacyView;
import com.facebook.composer.privacy.common.SelectablePrivacyData;
import com.facebook.composer.privacy.common.SelectablePrivacyView;
import com.facebook.composer.tasks.ComposerTaskId;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.composer.ui.ComposerAppAttributionView;
import com.facebook.composer.ui.ComposerAttributionHeaderController;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.ComposerRatingView;
import com.facebook.composer.ui.ComposerRobotextController;
import com.facebook.composer.ui.PublishModeSelector;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.underwood.DHVerticalAttachmentView;
import com.facebook.debug.log.BLog;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.manager.TagSuggestionHelper;
import com.facebook.friendsharing.raven.ui.RavenStickerEditorFragment;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.gk.Gatekeeper;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.pages.promotion.ui.StoryPromotionView;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.creativeediting.StickerPhotoViewController;
import com.facebook.places.checkin.activity.SelectAtTagActivity;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ufiservices.cache.UFIGraphQLActorCache;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.LazyView;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The composer: writes a post (status text with mentions and a shared link, with whom, where, in
 * which album), its audience and when it is published. Opened with the target's id and type and
 * the composer type as arguments.
 */
public class ComposerFragment extends FbFragment {
  /**
   * Argument keys read in onCreate; without them the entry point is unknown, the composer type
   * STATUS, the target id 0 and the target type USER.
   */
  public static final String ARG_TARGET_ID = "target_id";
  public static final String ARG_TARGET_TYPE = "target_type";
  public static final String ARG_COMPOSER_TYPE = "composer_type";
  public static final String ARG_ENTRY_POINT = "entry_point";
  /**
   * Gatekeeper names; onCreate wraps each in a Gatekeeper over the shared GatekeeperUtil.
   */
  static final String LINK_PREVIEW_GATEKEEPER = "composer_link_preview";
  static final String PRIVACY_SETTING_GATEKEEPER = "composer_privacy_setting";
  /**
   * More argument keys: an app id adds app attribution, the og action and object id feed the
   * robotext load only for attributed posts, and place_required defaults to false.
   */
  public static final String ARG_APP_ID = "app_id";
  public static final String ARG_OG_ACTION = "og_action";
  public static final String ARG_OG_OBJECT_ID = "og_object_id";
  public static final String ARG_PLACE_REQUIRED = "place_required";
  static final String IMPLICIT_LOCATION_GATEKEEPER = "composer_implicit_location";
  static final String ATTRIBUTION_GATEKEEPER = "composer_attribution_header";
  static final String TAG_SUGGESTIONS_GATEKEEPER = "composer_tag_suggestions";
  /**
   * One request code for every activity started here; onActivityResult tells the results apart by
   * the extras the returned intent carries, not by this code.
   */
  static final int REQUEST_PICKER = 1;
  static final Class<?> TAG = ComposerFragment.class;

  ComposerModel composerModel;
  /**
   * Defaults to unknown and is also passed into the ComposerConfiguration.
   */
  String entryPoint;
  /**
   * Present once the camera fragment has been added; continueAfterZeroDialog sets it and uses it
   * to avoid adding the fragment twice.
   */
  Optional<ComposerQuickCamFragment> quickCamFragment = Optional.absent();
  /**
   * Suppliers.memoize builds the camera fragment on the first get and returns that same instance
   * on every later get.
   */
  final Lazy<ComposerQuickCamFragment> quickCamFragmentLazy = Suppliers.memoize(ComposerQuickCamFragment::new)::get;
  ComposerQuickCamTransition quickCamTransition;
  final ComposerQuickCamTransition.Factory quickCamTransitionFactory = new ComposerQuickCamTransition.Factory();
  final ZeroDialogController zeroDialogController = new ZeroDialogController();
  ListeningExecutorService backgroundExecutor;
  Gatekeeper implicitLocationSetting;
  final TasksManager<ComposerTaskId> taskManager = new TasksManager<>();
  ComposerService composerService;
  FbErrorReporter errorReporter;
  /**
   * A lambda, so each get reads the config from the injector anew rather than once in onCreate.
   */
  Provider<ComposerQuickCamExperiment.Config> quickCamExperimentConfig;
  Gatekeeper attributionGatekeeper;
  @Nullable ComposerAppAttributionView appAttributionView;
  @Nullable ComposerAttributionHeaderController attributionHeaderController;
  ComposerRobotextController robotextController;
  MediaItemFactory mediaItemFactory;
  FaceBoxPrioritizer faceBoxPrioritizer;
  Gatekeeper tagSuggestionConfig;
  final TagSuggestionHelper tagSuggestionHelper = new TagSuggestionHelper();
  AlbumSelectorController albumSelectorController;
  /**
   * One listener instance, given to the attachments view in onViewCreated and also called directly
   * by tagFriend after it adds a tag.
   */
  final ComposerFragment$69 tagsChangedListener = new ComposerFragment$69(this);
  /**
   * Set by openFriendTagger before the tagger starts and read by tagFriend when the friend comes
   * back; a photo tag is added only while taggingAttachment is non-null.
   */
  @Nullable ComposerAttachment taggingAttachment;
  @Nullable FaceBox taggingFaceBox;
  Dialog promotionDialog;
  /**
   * Incremented once per finished task by onLoadTaskFinished and onPrefetchTaskFinished.
   */
  int loadTasksFinished;
  int prefetchTasksFinished;
  final List<ComposerPlugin> plugins = new ArrayList<>();
  final ComposerPluginRegistry pluginRegistry = new ComposerPluginRegistry();
  final InspirationController inspirationController = new InspirationController();
  @Nullable ComposerPlugin carouselController;
  @Nullable ComposerPlugin captionPluginController;
  @Nullable ComposerPlugin contentWarningPicker;
  @Nullable ComposerPlugin eventPrivacyPluginController;
  @Nullable ComposerPlugin eventTitlePluginController;
  @Nullable ComposerPlugin titlePluginController;
  /**
   * Privacy options load, started in onViewCreated and cancelled by onComposerDismissed; post
   * dismisses, so it must not run before onViewCreated.
   */
  ListenableFuture<?> privacyOptionsFuture;
  @Nullable ListenableFuture<?> albumsFuture;
  @Nullable ListenableFuture<?> draftFuture;
  @Nullable ListenableFuture<?> attachmentsFuture;
  @Nullable ListenableFuture<?> locationFuture;
  @Nullable ListenableFuture<?> minutiaeFuture;
  @Nullable ListenableFuture<?> taggedUsersFuture;
  @Nullable ListenableFuture<?> shareFuture;
  @Nullable ListenableFuture<?> appAttributionFuture;
  @Nullable ListenableFuture<?> productFuture;
  @Nullable ListenableFuture<?> stickerFuture;
  Collection<ComposerPlugin.Builder> pluginBuilders;
  /**
   * The composition's session id, copied in onCreate and passed to the attachments view on every
   * bind.
   */
  String sessionLoggingData;
  final ComposerSessionPlugin.Factory sessionPluginFactory = new ComposerSessionPlugin.Factory();
  @Nullable ComposerEventHandler publishEventListener;
  ComposerPerfLogger perfLogger;
  ComposerPerfLogger privacyPerfLogger;
  ComposerAnalyticsLogger analyticsLogger;
  ComposerFunnelLogger funnelLogger;
  final ComposerPublishStateTracker publishStateTracker = new ComposerPublishStateTracker();
  final ComposerSessionStopwatch sessionStopwatch = new ComposerSessionStopwatch();
  final ComposerMediaPreprocessor mediaPreprocessor = new ComposerMediaPreprocessor();
  Gatekeeper linkPreviewGatekeeper;
  Gatekeeper privacySettingChecker;
  ComposerTextChangeController textChangeController;
  ComposerStatusView statusView;
  ScrollView scrollView;
  View privacyContainer;
  /**
   * privacyViewHolder is pointed at the selectable stub in onViewCreated; the fixed stub is
   * wrapped but not selected there.
   */
  LazyView<SelectablePrivacyView> selectablePrivacyViewStub;
  LazyView<FixedPrivacyView> fixedPrivacyViewStub;
  LazyView<SelectablePrivacyView> privacyViewHolder;
  boolean pendingAudienceEducator;
  /**
   * True from a dataset-change event until runPendingUpdate clears it; while it is true, further
   * dataset changes post no extra refresh.
   */
  private boolean updatePending;
  private ComposerSelectablePrivacyDelegateBase privacyDelegate;
  private ComposerTitleBarController titleBarController;
  private ComposerMetaTextController metaTextController;
  private ShareComposerAttachmentController shareAttachmentController;
  private PublishModeSelector publishModeSelector;
  private final ShareLinkDetector shareLinkDetector = new ShareLinkDetector();
  ComposerQuickCamFooterBarController quickCamFooterBarController;
  ComposerSubmitEnabledController submitEnabledController;
  MinutiaeNuxBubbleInterstitialController minutiaeNuxBubbleController;
  ComposerQuickCamFragment$DataProvider quickCamDataProvider;
  AlbumCreatorController albumCreatorController;
  MinutiaeSimplePageComposerAttachmentController minutiaeAttachmentController;
  ReviewLengthController reviewLengthController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The composition, with its attachments, is kept when the activity is recreated.
    setRetainInstance(true);
    FbInjector injector = FbInjector.get(getActivity());
    // Arguments are optional; with none, an empty Bundle makes every default below apply.
    Bundle args = getArguments() == null ? new Bundle() : getArguments();
    entryPoint = args.getString(ARG_ENTRY_POINT, "unknown");
    // The defaults parse as target id 0, type USER and composer type STATUS. An unknown enum name
    // makes valueOf throw IllegalArgumentException, and a non-numeric id makes parseLong throw
    // NumberFormatException. Each session's composition gets a fresh random UUID as its id, and
    // the viewer id is null when the preference is unset.
    composerModel = new ComposerModel(
        new ComposerConfiguration(
            ComposerType.valueOf(args.getString(ARG_COMPOSER_TYPE, "STATUS")), entryPoint),
        new Composition(UUID.randomUUID().toString()),
        new ComposerTargetData(Long.parseLong(args.getString(ARG_TARGET_ID, "0")),
            TargetType.valueOf(args.getString(ARG_TARGET_TYPE, "USER")), false),
        new ViewerContext(FbSharedPreferencesImpl.getInstance(injector)
            .getString(UFIGraphQLActorCache.VIEWER_ID, null)));
    String appId = args.getString(ARG_APP_ID);
    // toBuilder yields a new model, so the reference is replaced; with no app id the attribution
    // is null, which later skips the app-name and robotext loads.
    composerModel = composerModel.toBuilder()
        .setAppAttribution(appId == null ? null : new ComposerAppAttribution(appId))
        .setPlaceRequired(args.getBoolean(ARG_PLACE_REQUIRED)).build();
    sessionLoggingData = composerModel.composition.getSessionId();
    // Must be set before faceBoxPrioritizer, which is constructed with this executor.
    backgroundExecutor = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    // Built with the viewer id read above, which may be null.
    composerService = new ComposerService(composerModel.viewerContext.userId);
    errorReporter = FbErrorReporterImpl.getInstance(injector);
    quickCamExperimentConfig = () -> ComposerQuickCamExperiment.getConfig(injector);
    mediaItemFactory = MediaItemFactory.getProvider(injector).get();
    faceBoxPrioritizer = new FaceBoxPrioritizer(backgroundExecutor);
    perfLogger = new ComposerPerfLogger();
    privacyPerfLogger = perfLogger;
    analyticsLogger = ComposerAnalyticsLogger.getInstance(injector);
    funnelLogger = new ComposerFunnelLogger(injector);
    GatekeeperUtil gatekeepers = GatekeeperUtil.getInstance(injector);
    linkPreviewGatekeeper = new Gatekeeper(gatekeepers, LINK_PREVIEW_GATEKEEPER);
    privacySettingChecker = new Gatekeeper(gatekeepers, PRIVACY_SETTING_GATEKEEPER);
    implicitLocationSetting = new Gatekeeper(gatekeepers, IMPLICIT_LOCATION_GATEKEEPER);
    attributionGatekeeper = new Gatekeeper(gatekeepers, ATTRIBUTION_GATEKEEPER);
    tagSuggestionConfig = new Gatekeeper(gatekeepers, TAG_SUGGESTIONS_GATEKEEPER);
    textChangeController = new ComposerTextChangeController(composerModel.composition.getStatusText());
    // These controllers take no views, so they are built once here; with the instance retained
    // they survive a recreated activity, while the view-bound controllers are rebuilt in each
    // onViewCreated.
    quickCamFooterBarController = new ComposerQuickCamFooterBarController(new ComposerFragment$36(this));
    submitEnabledController = new ComposerSubmitEnabledController(new ComposerFragment$37(this));
    minutiaeNuxBubbleController = new MinutiaeNuxBubbleInterstitialController(
        new ComposerFragment$8(this), new ComposerFragment$9(this));
    quickCamDataProvider = new ComposerFragment$38(this);
    albumCreatorController = new AlbumCreatorController(new ComposerFragment$39(this));
    minutiaeAttachmentController = new MinutiaeSimplePageComposerAttachmentController(
        new ComposerFragment$40(this), new ComposerFragment$41(this));
    reviewLengthController = new ReviewLengthController(new ComposerFragment$44(this));
    privacyDelegate = new ComposerSelectablePrivacyDelegateBase(
        new ComposerFragment$83(this), new ComposerFragment$45(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.composer_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ComposerBaseTitleBar titleBar = (ComposerBaseTitleBar) view.findViewById(R.id.composer_title_bar);
    titleBar.setOnBackPressedListener(new ComposerFragment$59(this));
    // The post button's click runs post; the title bar controller also takes
    // submitEnabledController from onCreate, so onCreate must have run first.
    titleBarController = new ComposerTitleBarController(titleBar, submitEnabledController,
        getString(R.string.composer_title), getString(R.string.composer_post), (v, spec) -> post());
    scrollView = (ScrollView) view.findViewById(R.id.composer_scroll_view);
    statusView = (ComposerStatusView) view.findViewById(R.id.composer_status_view);
    // Two separate text watchers, plus mention, first-draw, touch and global-layout listeners,
    // each holding this fragment; all are added again whenever the view is recreated.
    statusView.addTextChangedListener(new ComposerFragment$63(this));
    statusView.addTextChangedListener(new ComposerFragment$72(this));
    statusView.setMentionChangeListener(new ComposerFragment$62(this));
    statusView.setOnFirstDrawListener(new ComposerFragment$60(this));
    statusView.setOnTouchListener(new ComposerFragment$71(this));
    statusView.getViewTreeObserver().addOnGlobalLayoutListener(new ComposerFragment$65(this));
    metaTextController = new ComposerMetaTextController(getResources(), new ComposerFragment$64(this));
    shareAttachmentController = new ShareComposerAttachmentController(
        view.findViewById(R.id.composer_share_attachment), new ComposerFragment$42(this),
        new ComposerFragment$43(this), new ComposerFragment$74(this));
    publishModeSelector = new PublishModeSelector((TextView) view.findViewById(R.id.composer_publish_mode),
        new ComposerFragment$67(this), new ComposerFragment$85(this));
    privacyContainer = view.findViewById(R.id.composer_privacy_container);
    selectablePrivacyViewStub = new LazyView<>(
        (ViewStub) view.findViewById(R.id.composer_selectable_privacy_stub), new ComposerFragment$61(this));
    fixedPrivacyViewStub = new LazyView<>(
        (ViewStub) view.findViewById(R.id.composer_fixed_privacy_stub), null);
    privacyViewHolder = selectablePrivacyViewStub;
    // Privacy options start loading for the target as soon as the view exists; the future is kept
    // so onComposerDismissed can cancel it.
    privacyOptionsFuture = privacyDelegate.load(composerModel.targetData.targetId);
    // Listeners go on before the first bind; because the fragment is retained, a recreated view
    // binds the attachments the composition already holds.
    statusView.attachmentsView.setListeners(new ComposerFragment$82(this), tagsChangedListener);
    statusView.attachmentsView.bind(composerModel.composition.getAttachments(), sessionLoggingData);
    albumCreatorController.bind((EditText) view.findViewById(R.id.composer_album_title),
        (EditText) view.findViewById(R.id.composer_album_description), new ComposerFragment$68(this));
    // openAlbumPicker relies on this, so album picking works only after onViewCreated.
    albumSelectorController = new AlbumSelectorController(new ComposerFragment$84(this));
    ComposerRatingView ratingView = (ComposerRatingView) view.findViewById(R.id.composer_rating);
    ratingView.setRatingListener(new ComposerFragment$70(this));
    // Rating, and the boost button below, show only for page targets.
    ratingView.setVisibility(composerModel.targetData.isPageTarget() ? View.VISIBLE : View.GONE);
    appAttributionView = (ComposerAppAttributionView) view.findViewById(R.id.composer_app_attribution);
    attributionHeaderController = new ComposerAttributionHeaderController(
        (TextView) view.findViewById(R.id.composer_attribution_header), () -> composerModel.appAttribution);
    robotextController = new ComposerRobotextController((TextView) view.findViewById(R.id.composer_robotext));
    // The quick-cam button goes through zeroDialogController with a ComposerFragment$58 listener
    // rather than opening the camera directly.
    view.findViewById(R.id.composer_quick_cam_button).setOnClickListener(
        v -> zeroDialogController.showDialog(getActivity(), new ComposerFragment$58(this)));
    view.findViewById(R.id.composer_place_button).setOnClickListener(v -> openPlacePicker());
    View boostButton = view.findViewById(R.id.composer_boost_button);
    boostButton.setVisibility(composerModel.targetData.isPageTarget() ? View.VISIBLE : View.GONE);
    // Each tap builds and shows a new dialog, and promotionDialog keeps only the latest one.
    boostButton.setOnClickListener(v -> promotionDialog = new AlertDialog.Builder(getActivity())
        .setView(new StoryPromotionView(getActivity(), new ComposerFragment$81(this))).show());
    // Loads start after every view and controller above exists; refreshComposerViews then draws
    // the model as it stands.
    startLoadTasks(getArguments() == null ? new Bundle() : getArguments());
    refreshComposerViews();
  }

  private void startLoadTasks(Bundle args) {
    // The privacy and places prefetches always run, each a task paired with a result listener
    // under its own ComposerTaskId.
    taskManager.startTask(ComposerTaskId.PREFETCH_PRIVACY, new ComposerFragment$54(this), new ComposerFragment$55(this));
    taskManager.startTask(ComposerTaskId.PREFETCH_PLACES, new ComposerFragment$56(this), new ComposerFragment$57(this));
    // App name and robotext apply only to attributed posts, and robotext also needs an og action;
    // the og object id is passed even when it is null.
    if (composerModel.appAttribution != null) {
      taskManager.startTask(ComposerTaskId.FETCH_APP_NAME, new ComposerFragment$48(this), new ComposerFragment$49(this));
      if (args.getString(ARG_OG_ACTION) != null) {
        taskManager.startTask(ComposerTaskId.FETCH_ROBOTEXT, new ComposerFragment$50(this,
            args.getString(ARG_OG_ACTION), args.getString(ARG_OG_OBJECT_ID)), new ComposerFragment$51(this));
      }
    }
    // Takes the network provider's last cached fix without asking for a new one; when there is
    // none, the implicit-location check is skipped.
    Location location = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE))
        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    if (location != null) {
      taskManager.startTask(ComposerTaskId.CHECK_IMPLICIT_LOCATION, new ComposerFragment$46(this),
          new ComposerFragment$47(this, location));
    }
  }

  /**
   * A place chosen in the place picker is looked up and shown; a friend chosen in the tagger is
   * tagged; a stickered photo goes to the view of the photo it was made from.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The source photo is found by comparing each attachment's URI string with the string extra;
    // the first match takes data.getData(), and the loop stops there.
    if (requestCode == StickerPhotoViewController.REQUEST_STICKERS && resultCode == Activity.RESULT_OK) {
      for (int i = 0; i < statusView.attachmentsView.getChildCount(); i++) {
        DHVerticalAttachmentView view = (DHVerticalAttachmentView) statusView.attachmentsView.getChildAt(i);
        if (view.getComposerAttachment().getUri().toString().equals(data.getStringExtra(RavenStickerEditorFragment.EXTRA_PHOTO_URI))) {
          view.setPhotoUri(data.getData());
          break;
        }
      }
    }
    // The place and friend branches do not check requestCode: any OK result carrying a place
    // starts a place fetch, any carrying a friend tags that friend, and a null intent yields
    // neither.
    FacebookPlace place = data == null ? null : (FacebookPlace) data.getParcelableExtra(SelectAtTagActivity.EXTRA_PLACE);
    if (resultCode == Activity.RESULT_OK && place != null) {
      taskManager.startTask(ComposerTaskId.FETCH_PLACE, new ComposerFragment$52(this, place),
          new ComposerFragment$53(this, place));
    }
    GraphQLActor friend = data == null ? null : (GraphQLActor) data.getParcelableExtra(FriendTaggerActivity.EXTRA_FRIEND);
    if (resultCode == Activity.RESULT_OK && friend != null) {
      tagFriend(friend);
    }
  }

  /** Names the friend in the post and tags them on the photo being tagged, at its face box or all of it. */
  void tagFriend(GraphQLActor friend) {
    Composition composition = composerModel.composition;
    // Tagged users are matched by display name, so a friend already named is not added twice, and
    // two friends who share a name end up as one entry.
    if (!composition.getTaggedUsers().contains(friend.getName())) {
      // A new list is built with the name appended; e.g. [A] plus B gives [A, B].
      composition.setTaggedUsers(ImmutableList.<String>builder()
          .addAll(composition.getTaggedUsers()).add(friend.getName()).build());
    }
    if (taggingAttachment != null) {
      // The photo tag is added even when the name was already listed; getTags is changed in place,
      // so the listener is told explicitly before the tags are shown.
      composition.getTags().add(new Tag(taggingFaceBox, taggingAttachment.getMediaItem(), friend));
      tagsChangedListener.onTagsChanged();
      statusView.attachmentsView.showTags();
    }
    refreshComposerViews();
  }

  void onLoadTaskFinished() {
    loadTasksFinished++;
  }

  void onPrefetchTaskFinished() {
    prefetchTasksFinished++;
  }

  /** A load that the composer cannot do without failed: tells the user, then closes. */
  static void reportError(ComposerFragment fragment, @Nullable Throwable throwable, String message) {
    // The message serves as both the soft error's text, under the composer_load category, and the
    // dialog text; the cause may be null.
    fragment.errorReporter.report(SoftError.newBuilder("composer_load", message).setCause(throwable).build());
    new AlertDialog.Builder(fragment.getActivity()).setMessage(message)
        .setPositiveButton(android.R.string.ok, new ComposerFragment$80(fragment)).show();
  }

  void onDialogConfirmed() {
    getHostActivity().finish();
  }

  /**
   * The meta text is redrawn from the whole composition, which must already hold the place.
   */
  static void updatePlaceText(ComposerFragment fragment, @Nullable FacebookPlace place) {
    fragment.metaTextController.update(fragment.composerModel.composition);
  }

  void onPlaceUpdated() {
    updatePostButton();
  }

  /** The user accepted the data charges: the quick camera opens. */
  void continueAfterZeroDialog() {
    // Memoized, so this is the same fragment on every call, including the one already added when
    // quickCamFragment is present.
    ComposerQuickCamFragment camera = quickCamFragmentLazy.get();
    // Later calls replay the transition instead of adding the fragment again.
    if (quickCamFragment.isPresent()) {
      quickCamTransition.start();
      return;
    }
    quickCamFragment = Optional.of(camera);
    camera.setCallBack(new ComposerFragment$66(this));
    // Kept, with its callback, when the activity is recreated, as this fragment is.
    camera.setRetainInstance(true);
    // commit is asynchronous, so the camera's views exist only once the fragment manager runs the
    // transaction.
    getFragmentManager().beginTransaction().add(R.id.composer_quick_cam_container, camera).commit();
  }

  void hideQuickCam() {
    if (quickCamTransition != null) {
      quickCamTransition.collapse();
    }
  }

  void onQuickCamMediaAdded() {
    // Posting defers ComposerFragment$86 to a later UI-thread turn, after the work already queued;
    // onPluginsInitialized posts the same kind of runnable.
    scrollView.post(new ComposerFragment$86(this));
  }

  Activity getOwnerActivity() {
    return getActivity();
  }

  /** Opens the friend tagger for the attachment, at the face box or the whole photo (or for the post alone). */
  static void openFriendTagger(ComposerFragment fragment, @Nullable ComposerAttachment attachment, @Nullable FaceBox faceBox) {
    // Stored on the fragment because the result comes back later in onActivityResult, and the
    // intent sent carries neither value.
    fragment.taggingAttachment = attachment;
    fragment.taggingFaceBox = faceBox;
    fragment.startActivityForResult(new Intent(fragment.getActivity(), FriendTaggerActivity.class), REQUEST_PICKER);
  }

  static void selectAlbum(ComposerFragment fragment, GraphQLAlbum album) {
    // Id and title go into the composition, from which post later sends them as extra_album_id and
    // extra_album_title.
    fragment.composerModel.composition.setAlbum(album.getId(), album.getTitle());
    fragment.refreshComposerViews();
  }

  /** The attachments change and are shown anew; faces are looked for on new photos. */
  static void setAttachments(ComposerFragment fragment, ImmutableList<ComposerAttachment> attachments) {
    fragment.composerModel.composition.setAttachments(attachments);
    // Composition first, then the view rebinds to that same list, so both agree.
    fragment.statusView.attachmentsView.bind(attachments, fragment.sessionLoggingData);
    // Only taggable photos whose face boxes are still null go to detection; if every photo already
    // has them, detect is still called with an empty list.
    List<PhotoItem> undetected = new ArrayList<>();
    for (PhotoItem item : fragment.composerModel.composition.getTaggableItems()) {
      if (item.getFaceBoxes() == null) {
        undetected.add(item);
      }
    }
    fragment.faceBoxPrioritizer.detect(undetected, new ComposerFragment$73(fragment, undetected));
    fragment.refreshComposerViews();
  }

  /** The attachments change; they are shown anew when asked. */
  static void setOrUpdateAttachments(ComposerFragment fragment, ImmutableList<ComposerAttachment> attachments, boolean show) {
    // true rebinds and runs face detection and a full refresh through setAttachments; false only
    // updates the existing views.
    if (show) {
      setAttachments(fragment, attachments);
    } else {
      updateAttachments(fragment, attachments);
    }
  }

  static void updateAttachments(ComposerFragment fragment, List<ComposerAttachment> attachments) {
    // copyOf takes a snapshot, so later edits to the caller's list do not reach the composition;
    // the view then updates from the stored copy.
    fragment.composerModel.composition.setAttachments(ImmutableList.copyOf(attachments));
    fragment.statusView.attachmentsView.update(fragment.composerModel.composition.getAttachments());
  }

  /** Preprocessing starts once faces were looked for on some photos. */
  static boolean shouldStartPreprocessing(List<?> items) {
    return !items.isEmpty();
  }

  void refreshTagSuggestions() {
    refreshComposerViews();
  }

  void refreshFaceBoxes() {
    statusView.attachmentsView.refreshFaceBoxes();
  }

  void onAttachmentsViewTapped() {
    statusView.requestTextFocus();
  }

  /** Back asks whether to discard the post. */
  public void onBackPressed() {
    // Only shows the dialog; nothing is discarded or kept until one of its buttons runs its
    // listener.
    new AlertDialog.Builder(getActivity())
        .setMessage(R.string.composer_discard_message)
        .setPositiveButton(R.string.composer_discard, new ComposerFragment$77(this))
        .setNegativeButton(R.string.composer_keep, new ComposerFragment$78(this))
        .show();
  }

  static void dispatchComposerEvent(ComposerFragment fragment, ComposerEvent event) {
    // Plugins hear the event in the order they sit in plugins, then the attachments view hears it.
    for (ComposerPlugin plugin : fragment.plugins) {
      plugin.handleEvent(event);
    }
    fragment.statusView.attachmentsView.handleEvent(event);
    // The first dataset change sets updatePending and posts one ComposerFragment$75; e.g. three
    // changes before runPendingUpdate clears the flag post only one runnable.
    if (event == ComposerEvent.ON_DATASET_CHANGE && !fragment.updatePending) {
      fragment.updatePending = true;
      fragment.statusView.post(new ComposerFragment$75(fragment));
    }
  }

  void runPendingUpdate() {
    // Cleared before refreshing, so a dataset change raised during the refresh posts a new update
    // instead of being lost.
    updatePending = false;
    refreshComposerViews();
  }

  static void preparePluginSetup(ComposerFragment fragment) {
    fragment.pluginBuilders = FbInjector.get(fragment.getActivity()).getSet(ComposerPlugin.Builder.class);
  }

  ComposerTitleBarController getTitleBarController() {
    return titleBarController;
  }

  /**
   * Every call runs all four steps whatever changed, and it needs the created view, since it finds
   * views and uses controllers built in onViewCreated; the album creator shows only when the
   * composition has media.
   */
  void refreshComposerViews() {
    findView(R.id.composer_album_creator).setVisibility(
        composerModel.composition.hasMedia() ? View.VISIBLE : View.GONE);
    metaTextController.update(composerModel.composition);
    publishModeSelector.refresh();
    updatePostButton();
  }

  void onPluginsInitialized() {
    scrollView.post(new ComposerFragment$86(this));
  }

  void updatePostButton() {
    titleBarController.update();
  }

  void onStatusTextUpdated() {
    // The post button updates before plugins hear ON_STATUS_TEXT_CHANGED; this event never
    // triggers the coalesced refresh, which only ON_DATASET_CHANGE does.
    updatePostButton();
    dispatchComposerEvent(this, ComposerEvent.ON_STATUS_TEXT_CHANGED);
  }

  boolean hasMinutiaeSelected() {
    return composerModel.composition.getMinutiaeObject() != null;
  }

  void onMinutiaeNuxShown() {
    BLog.debug(ComposerFragment.class, "minutiae NUX shown in session %s", sessionLoggingData);
  }

  boolean isLinkDetectionEnabled() {
    return !composerModel.composition.hasAttachments();
  }

  ShareLinkDetector getShareLinkDetector() {
    return shareLinkDetector;
  }

  void attachLinkShare() {
    shareAttachmentController.refresh(false);
  }

  void showLinkPreview() {
    shareAttachmentController.refresh(true);
  }

  void removeShareAttachment() {
    // Precondition: shareParams is non-null. Its link is recorded among the removed links before
    // the model is rebuilt without it, since afterwards shareParams is null.
    composerModel.composition.getRemovedLinks().add(composerModel.shareParams.linkForShare);
    composerModel = composerModel.toBuilder().setShareParams(null).build();
    attachLinkShare();
    dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
  }

  void openMinutiaePicker() {
    openPicker("minutiae");
  }

  void openFriendTagger() {
    // With no attachment and no face box, tagFriend only names the friend in the post.
    openFriendTagger(this, null, null);
  }

  void openPlacePicker() {
    // The current place, which may be null, goes out under the same EXTRA_PLACE key that
    // onActivityResult reads back.
    startActivityForResult(new Intent(getActivity(), SelectAtTagActivity.class)
        .putExtra(SelectAtTagActivity.EXTRA_PLACE, composerModel.composition.getPlace()), REQUEST_PICKER);
  }

  void openAlbumPicker() {
    albumSelectorController.show(getActivity(), String.valueOf(composerModel.targetData.targetId));
  }

  private void openPicker(String picker) {
    // A view intent on the composer picker URI with the picker name as its last segment; its
    // result returns under REQUEST_PICKER.
    startActivityForResult(
        new Intent(Intent.ACTION_VIEW, Uri.parse("fb://composer/" + picker)), REQUEST_PICKER);
  }

  ComposerSelectablePrivacyDelegateBase getPrivacyDelegate() {
    return privacyDelegate;
  }

  ComposerSelectablePrivacyDelegateBase getPrivacyViewListener() {
    return privacyDelegate;
  }

  void onInflatedViewClicked() {
    selectablePrivacyViewStub.getView().showOptions();
  }

  /** Whether the user changed the chosen audience. */
  static boolean hasSelectedPrivacyChanged(
      @Nullable SelectablePrivacyData oldData, @Nullable SelectablePrivacyData newData) {
    // False whenever either side is null, so going from no data to some data never counts as a
    // change; otherwise selectedPrivacy is compared with Objects.equal, which treats two nulls as
    // equal.
    return oldData != null && newData != null
        && !Objects.equal(oldData.selectedPrivacy, newData.selectedPrivacy);
  }

  /** No audience educator is configured in this app. */
  void maybeShowAudienceEducator() {
  }

  /** Tells the audience of the post once the user changed it. */
  void updatePrivacyTip() {
    TextView tip = (TextView) findView(R.id.composer_privacy_tip);
    // Shown only once the model's privacyChanged is set; the selected privacy type is formatted
    // into composer_privacy_tip.
    tip.setVisibility(composerModel.privacyChanged ? View.VISIBLE : View.GONE);
    tip.setText(getString(R.string.composer_privacy_tip, composerModel.privacyData.selectedPrivacyType));
  }

  View findView(int id) {
    return findView(getView(), id);
  }

  boolean isTextModified() {
    return textChangeController.isTextModified();
  }

  boolean hasEditChanges() {
    return isTextModified() || composerModel.privacyChanged;
  }

  boolean hasUserInteracted() {
    // Widens hasEditChanges: unchanged text and privacy still count as interaction when a share
    // link is attached or the publish mode is anything other than NORMAL.
    return hasEditChanges() || composerModel.shareParams != null
        || composerModel.composition.getPublishMode() != PublishMode.NORMAL;
  }

  ImmutableMap<String, String> getLoggingExtras() {
    return ImmutableMap.of("target_type", composerModel.targetData.targetType.name());
  }

  Activity getHostActivity() {
    return getActivity();
  }

  /**
   * Post: the composer ends as its cancel does, but hands the post to whoever opened it, which
   * publishes it.
   */
  void post() {
    Composition composition = composerModel.composition;
    ArrayList<MediaItem> mediaItems = new ArrayList<>();
    for (ComposerAttachment attachment : composition.getAttachments()) {
      mediaItems.add(attachment.getMediaItem());
    }
    // Privacy is null when no privacy data is present, and the schedule time is 0 unless the
    // composition is scheduled, in which case the Optional's value is unwrapped.
    getHostActivity().setResult(Activity.RESULT_OK, new Intent()
        .putExtra("extra_status_text", composition.getStatusText())
        .putExtra("extra_target_id", composerModel.targetData.targetId)
        .putExtra("extra_target_type", composerModel.targetData.targetType.name())
        .putExtra("extra_privacy",
            composerModel.privacyData == null ? null : composerModel.privacyData.selectedPrivacyType)
        .putExtra("extra_publish_mode", composition.getPublishMode().name())
        .putExtra("extra_schedule_time", composition.isScheduled() ? composition.getScheduleTime().get() : 0)
        .putParcelableArrayListExtra("extra_media_items", mediaItems)
        .putExtra(SelectAtTagActivity.EXTRA_PLACE, composition.getPlace())
        .putExtra("extra_album_id", composition.getAlbumId())
        .putExtra("extra_album_title", composition.getAlbumTitle())
        .putExtra("extra_album_description", composition.getAlbumDescription())
        .putExtra("extra_rating", composition.getRating()));
    // The result is set before finishing so the caller receives it, and the privacy load is
    // cancelled on the way out.
    onComposerDismissed();
    getHostActivity().finish();
  }

  void onComposerDismissed() {
    // cancel(true) may interrupt a running load; a future that has already completed is left
    // unchanged.
    privacyOptionsFuture.cancel(true);
  }
}
