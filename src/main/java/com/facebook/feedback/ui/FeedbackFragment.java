/*
 * Fragment that shows one feedback item inside a flyout container: a header with like and likers
 * actions, a comment list, a comment composer and a footer area. onCreate reads FeedbackParams
 * from saved state or arguments and builds the comment adapter and its delegates. onViewCreated
 * binds the views, and onActivityCreated starts the load through FeedbackController, passing the
 * header, adapter, composer and the fragment itself as listeners. The load callbacks update the
 * loading indicator, record perf markers and end the flyout transition after the next layout, and
 * lifecycle steps record perf timings throughout.
 */
package com.facebook.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.R;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.base.fragment.FbFragment;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.draggable.Direction;
import com.facebook.feedback.abtest.FeedbackExperimentController;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.flyout.FeedbackParams;
import com.facebook.ufiservices.flyout.FlyoutUtil;
import com.facebook.ufiservices.flyout.UFIContainerFragment;
import com.facebook.ufiservices.flyout.UFIContentFragment;
import com.facebook.ufiservices.flyout.UFIParamsBuilder;
import com.facebook.ufiservices.flyout.UFIProfileListFragment;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.Iterables;

import javax.inject.Inject;

public class FeedbackFragment extends FbFragment
    implements FeedbackHeaderView.Listener, OnFeedbackLoadListener, UFIContentFragment {
  /**
   * Passed to the composer delegate and checked in onActivityResult, which handles only results
   * that carry it.
   */
  private static final int FEED_PHOTO_PICKER_REQUEST_CODE = 954;
  @Inject
  CommentDelegateProvider commentDelegateProvider;
  @Inject
  CommentComposerDelegateProvider composerDelegateProvider;
  @Inject
  FeedbackExperimentController experimentController;
  @Inject
  FeedbackController feedbackController;
  @Inject
  FlyoutUtil flyoutUtil;
  @Inject
  UfiPerfUtil perfUtil;
  /**
   * Null before onViewCreated and after onDestroyView; the load callbacks check it and skip late
   * results.
   */
  BetterListView listView;
  /**
   * Set in onCreate from the parent fragment, which must be a UFIContainerFragment or the cast
   * throws; package-visible so the animation end listener can notify it.
   */
  UFIContainerFragment containerFragment;
  private CommentAdapter adapter;
  private CommentComposerView composerView;
  private CommentComposerView.Listener composerListener;
  private ViewGroup footerContainer;
  private FeedbackHeaderView headerView;
  private FeedbackLoadingIndicatorView loadingIndicatorView;
  private MediaItem mediaItem;
  /**
   * Never reassigned, so the adapter is always built with the default order.
   */
  private CommentOrderType orderType = CommentOrderType.DEFAULT_ORDER;
  private FeedbackParams feedbackParams;

  /**
   * Created once per fragment and reused for every failed load.
   */
  private final FeedbackFragment$RetryTrigger retryTrigger = new FeedbackFragment$RetryTrigger(this);

  private static <T extends InjectableComponentWithContext> void injectMembers(T fragment) {
    injectFields(fragment, fragment.getContext());
  }

  /**
   * Looks up each dependency from the injector for the given context; onCreate runs it before any
   * injected field is used.
   */
  private static void injectFields(Object target, Context context) {
    InjectorLike injector = FbInjector.get(context);
    // The target must be a FeedbackFragment, or the cast throws.
    FeedbackFragment fragment = (FeedbackFragment) target;
    fragment.commentDelegateProvider = injector.getInstance(CommentDelegateProvider.class);
    fragment.composerDelegateProvider = injector.getInstance(CommentComposerDelegateProvider.class);
    fragment.experimentController = FeedbackExperimentController.getInstance(injector);
    fragment.feedbackController = FeedbackController.getInstance(injector);
    fragment.flyoutUtil = FlyoutUtil.getInstance(injector);
    fragment.perfUtil = UfiPerfUtil.getInstance(injector);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectMembers(this);

    // Saved state takes precedence over the original arguments; whichever bundle is used must hold
    // feedbackParams, since the lines below dereference it.
    if (savedInstanceState == null) {
      savedInstanceState = getArguments();
    }
    if (savedInstanceState != null) {
      this.feedbackParams = ((FeedbackParams) savedInstanceState.getParcelable("feedbackParams"));
    }

    // Must be set before the navigation delegate is built, because that delegate takes the
    // container.
    this.containerFragment = ((UFIContainerFragment) getParentFragment());
    adapter = new CommentAdapter(orderType, feedbackParams.getCommentDisplayOptions());

    CommentDelegate commentDelegate =
        commentDelegateProvider.get(getContext(), adapter);

    FeedbackCommentNavigationDelegate commentNavDelegate =
        new FeedbackCommentNavigationDelegate(containerFragment, feedbackParams);
    // The same adapter is shared by the comment delegate, the composer delegate and, later, the
    // list view.
    adapter.setDelegates(commentDelegate, commentNavDelegate);
    composerListener = composerDelegateProvider.get(this, feedbackParams.getFeedback(), adapter, FEED_PHOTO_PICKER_REQUEST_CODE);
    perfUtil.markCreated();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only the inflation itself falls between these two markers.
    perfUtil.markCreateViewStart();
    View layout = inflater.inflate(R.layout.feedback_fragment_layout, container, false);
    perfUtil.markCreateViewEnd();
    return layout;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    perfUtil.markViewCreatedStart();
    this.listView = ((BetterListView) findView(view, R.id.feedback_list_view));
    this.composerView = ((CommentComposerView) findView(view, R.id.feedback_comment_composer));
    this.footerContainer = ((ViewGroup) findView(view, R.id.feedback_footer_container));
    this.headerView = ((FeedbackHeaderView) findView(view, R.id.feedback_header_view));
    this.loadingIndicatorView =
        ((FeedbackLoadingIndicatorView) findView(view, R.id.feedback_loading_indicator_view));
    // The loading indicator serves as the list's empty view, so it shows while the adapter has no
    // rows.
    this.listView.setAdapter(this.adapter);
    this.listView.setEmptyView(this.loadingIndicatorView);
    this.composerView.setListener(this.composerListener);
    this.headerView.setListener(this);

    perfUtil.markViewCreatedEnd();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    perfUtil.markActivityCreatedStart();
    // Runs only after onViewCreated, since loadFeedback uses the loading indicator and passes the
    // header and composer views as listeners.
    loadFeedback();
    perfUtil.markActivityCreatedEnd();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The visible and animation markers are recorded together here; the load marker starts at
    // resume even though loadFeedback already ran in onActivityCreated.
    perfUtil.markVisibleStart();
    perfUtil.markAnimationStart();
    perfUtil.markVisibleEnd();
    perfUtil.markLoadStart();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only successful photo picker results are handled.
    if ((resultCode != Activity.RESULT_OK) || (requestCode != FEED_PHOTO_PICKER_REQUEST_CODE)) {
      return;
    }

    // Only the first picked item is kept; an empty list gives null, which is passed on to the
    // composer as it is.
    this.mediaItem = ((MediaItem) Iterables.getFirst(
        data.getParcelableArrayListExtra("extra_media_items"), null));
    // The composer is null when the result arrives after onDestroyView; the item is still stored
    // in mediaItem.
    if (this.composerView != null) {
      this.composerView.setMediaItem(this.mediaItem);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    perfUtil.markViewDestroyed();
    // Clearing listView makes onFeedbackLoaded and onFeedbackFetched skip results that arrive
    // later, and clearing composerView makes onActivityResult skip the composer.
    listView.cleanup();
    listView = null;
    composerView = null;
  }

  public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation animation = null;
    // Without flyout animations a zero-length animation is used, so the container is still told when it ends.
    if (!flyoutUtil.shouldAnimate()) {
      animation = new AlphaAnimation(1f, 1f);
      animation.setDuration(0L);
    } else if (nextAnim != 0) {
      animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
    }
    if (animation != null) {
      // Each returned animation gets a new end listener, which notifies the container only if the
      // fragment is still added.
      animation.setAnimationListener(new FeedbackFragment$2(this));
    }
    return animation;
  }

  @Override
  public final void onFeedbackLoaded(GraphQLFeedback feedback) {
    // Called for cached feedback and for optimistic or rolled-back like states. The displayed
    // marker and the end of the transition wait for the list's next layout. A load that ends after
    // the view is destroyed has nothing to show.
    if (listView == null) {
      return;
    }
    loadingIndicatorView.notifyLoaded();
    perfUtil.markFeedbackLoaded();
    listView.runAfterLayout(
        () -> {
          perfUtil.markFeedbackDisplayed(true);
          flyoutUtil.setTransitioning(false);
        });
  }

  @Override
  public final void onFeedbackFetched(GraphQLFeedback feedback) {
    // Placeholder feedback counts as not fetched and leaves perf markers and transition state
    // untouched, as does a fetch that ends after the view is destroyed.
    if (!feedback.isPlaceholder() && listView != null) {
      perfUtil.markFeedbackFetched();
      perfUtil.markFetchedFeedbackShown();
      listView.runAfterLayout(
          () -> {
            flyoutUtil.setTransitioning(false);
          });
    }
  }

  @Override
  public final void onFeedbackLoadError(ServiceException serviceException) {
    // Shows the error together with the retry trigger, whose tap calls loadFeedback again.
    loadingIndicatorView.notifyLoadFailed(serviceException, retryTrigger);
  }

  public final boolean isInterceptingTouch() {
    return false;
  }

  public final void onFlyoutShown() {
    perfUtil.markFlyoutShown();
  }

  public final void onFlyoutHidden() {
    perfUtil.markFlyoutHidden();
  }

  /**
   * Scrolling is allowed only at a point (x, y) where the composer reports it is scrollable, and
   * then only at the matching list edge: DOWN needs the list at its top, UP needs it at its
   * bottom. Any other direction, or any other point, returns false.
   */
  public final boolean canScrollInDirection(float x, float y, Direction direction) {
    if (composerView.isScrollableAt(x, y)) {
      switch (direction) {
        case DOWN:
          return listView.isAtTop();
        case UP:
          return listView.isAtBottom();
      }
    }
    return false;
  }

  public final View getComposerView() {
    return this.composerView;
  }

  /**
   * A null view is ignored; a view that has a parent is detached first, because an Android view
   * can have only one parent and addView throws otherwise.
   */
  public final void addFooterView(View footerView) {
    if (footerView != null) {
      if (footerView.getParent() != null) {
        ((ViewGroup) footerView.getParent()).removeView(footerView);
      }
      footerContainer.addView(footerView);
    }
  }

  public final String getPerfMarkerName() {
    return "flyout_feedback_animation_perf";
  }

  @Override
  public final void onLikeClicked(GraphQLFeedback feedback) {
    // Only the header view gets the optimistic state and any rollback; the adapter and composer
    // are not notified of like changes.
    feedbackController.toggleLike(feedback, headerView);
  }

  @Override
  public final void onLikersClicked(GraphQLFeedback feedback) {
    // Opens the likers list inside the same container, keyed by this feedback's id.
    UFIProfileListFragment fragment = new UFIProfileListFragment();
    fragment.setArguments(
        new UFIParamsBuilder()
            .setFeedbackId(feedback.getId())
            .setProfileListType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID)
            .build());
    containerFragment.showFragment(fragment);
  }

  /**
   * Package-visible so the retry trigger can call it. It shows the loading state first, then
   * registers the header, adapter, composer and this fragment as listeners for the cached, fresh
   * and error results.
   */
  final void loadFeedback() {
    loadingIndicatorView.notifyLoading();
    feedbackController.fetchFeedback(
        feedbackParams.getFeedbackId(),
        headerView,
        adapter,
        composerView,
        this);
  }
}
