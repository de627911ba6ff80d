/*
 * Singleton that runs feedback actions for the UI: loading feedback, posting comments and toggling
 * likes. Each write first builds an optimistic model and hands it to the listeners at once, then
 * starts a server task through TasksManager. That task's callback class follows up on success, or
 * on a service exception marks or rolls back the optimistic state. Reads go through a prefetch
 * consumer that delivers a cached result to onFeedbackLoaded and a fresh one to onFeedbackFetched,
 * and routes service errors to handleError.
 */
package com.facebook.feedback.ui;

import com.facebook.R;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.prefetch.GraphQLPrefetchConsumer;
import com.facebook.api.prefetch.GraphQLPrefetchConsumerProvider;
import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.DelayedAbstractDisposableFutureCallback;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.groups.treehouse.app.ErrorDialogBuilderMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.UFIGraphQLActorCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * UI-level controller that bundles feedback-related service and backend calls, caches and futures,
 * as well as perform operations in-memory for optimistic visual changes
 */
@Singleton
public class FeedbackController {

  /**
   * Built lazily by getInstance under double-checked locking; volatile, so a thread that sees it
   * non-null also sees a fully constructed controller.
   */
  private static volatile FeedbackController INSTANCE;

  private final ErrorDialogBuilder errorDialogBuilder;
  private final ErrorMessageGenerator errorMessageGenerator;
  /**
   * UI-thread executor, handed to the prefetch consumer together with the result callbacks in
   * fetchFeedback.
   */
  private final Executor executor;
  private final FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  private final FeedbackLoader feedbackLoader;
  private final FeedbackMutator feedbackMutator;
  private final GraphQLActorCache actorCache;
  /**
   * Built once in the constructor from the injected prefetch policy; the policy itself is not
   * kept.
   */
  private final GraphQLPrefetchConsumer prefetchConsumer;
  private final OptimisticCommentFactory commentFactory;
  /**
   * Runs the server futures under string keys: postComment includes the request id in its key,
   * fetchLegacyComment the feedback id, and toggleLike uses one fixed key.
   */
  private final TasksManager tasksManager;
  private final Toaster toaster;
  private final UFIFuturesGenerator futuresGenerator;

  @Inject
  public FeedbackController(
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      @ForUiThread Executor executor,
      FeedbackGraphQLGenerator feedbackGraphQLGenerator,
      FeedbackLoader feedbackLoader,
      FeedbackMutator feedbackMutator,
      FeedbackPrefetchPolicy feedbackPrefetchPolicy,
      GraphQLActorCache actorCache,
      GraphQLPrefetchConsumerProvider prefetchConsumerProvider,
      OptimisticCommentFactory commentFactory,
      TasksManager tasksManager,
      Toaster toaster,
      UFIFuturesGenerator futuresGenerator) {
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.feedbackGraphQLGenerator = feedbackGraphQLGenerator;
    this.feedbackLoader = feedbackLoader;
    this.feedbackMutator = feedbackMutator;
    this.actorCache = actorCache;
    this.commentFactory = commentFactory;
    this.prefetchConsumer = prefetchConsumerProvider.get(feedbackPrefetchPolicy);
    this.executor = executor;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
    this.futuresGenerator = futuresGenerator;
  }

  /**
   * Returns the shared instance and creates it on the first call that passes an injector; while
   * every caller passes null, it keeps returning null. Creation enters the default scope set and
   * singleton scope, and the finally blocks leave both again even if construction throws.
   */
  public static FeedbackController getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (FeedbackController.class) {
        // Checked again under the lock, so two threads that both passed the first check build only
        // one instance.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopes = ScopeSet.getInstance();
          byte scopeState = scopes.applyDefaultScope();
          try {
            InjectorThreadStack ctxStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              INSTANCE = createInstance(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(ctxStack);
            }
          } finally {
            scopes.restore(scopeState);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Resolves each dependency from the injector in constructor order; the prefetch consumer
   * provider is fetched by class, and the constructor turns it into a consumer.
   */
  private static FeedbackController createInstance(InjectorLike injector) {
    return new FeedbackController(
        ErrorDialogBuilderMethodAutoProvider.getInstance(injector),
        ErrorMessageGenerator.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        FeedbackGraphQLGenerator.getInstance(injector),
        FeedbackLoader.getInstance(injector),
        FeedbackMutator.getInstance(injector),
        FeedbackPrefetchPolicy.getInstance(injector),
        UFIGraphQLActorCache.getInstance(injector),
        injector.getInstance(GraphQLPrefetchConsumerProvider.class),
        OptimisticCommentFactory.getInstance(injector),
        TasksManager.getInstance(injector),
        Toaster.getInstance(injector),
        UFIFuturesGenerator.getInstance(injector));
  }

  /**
   * Fetch feedback with provided feedback ID
   * @param feedbackId
   *        Feedback id
   * @param listeners
   *        Listeners for the load result
   */
  public final void fetchFeedback(String feedbackId, final OnFeedbackLoadListener... listeners) {
    // Cached path: a result goes to onFeedbackLoaded, and a failure here is ignored, leaving any
    // error reporting to the fresh path.
    DelayedAbstractDisposableFutureCallback<GraphQLFeedback>
        cachedFeedbackCallback = new DelayedAbstractDisposableFutureCallback<GraphQLFeedback>() {
      @Override
      protected void onSuccess(@Nullable GraphQLFeedback result) {
        for (OnFeedbackLoadListener listener : listeners) {
          listener.onFeedbackLoaded(result);
        }
      }

      @Override
      protected void onFailure(Throwable t) {
      }
    };

    DelayedAbstractDisposableFutureCallback<GraphQLFeedback>
        freshFeedbackCallback = new DelayedAbstractDisposableFutureCallback<GraphQLFeedback>() {
      @Override
      protected void onSuccess(@Nullable GraphQLFeedback result) {
        for (OnFeedbackLoadListener listener : listeners) {
          listener.onFeedbackFetched(result);
        }
      }

      @Override
      protected void onFailure(Throwable t) {
        // Only ServiceException failures reach the listeners and handleError; any other throwable
        // is dropped and the listeners are never told the load failed.
        if (t instanceof ServiceException) {
          ServiceException e = (ServiceException) t;
          for (OnFeedbackLoadListener listener : listeners) {
            listener.onFeedbackLoadError(e);
          }
          handleError(e);
        }
      }
    };

    cachedFeedbackCallback.delay();
    freshFeedbackCallback.delay();
    // Both callbacks go to the same listeners, so one call may first produce onFeedbackLoaded with
    // cached data and later onFeedbackFetched with fresh data.
    prefetchConsumer.fetch(feedbackId, cachedFeedbackCallback, freshFeedbackCallback, executor);
  }

  /**
   * Submit comment to server and update on local cache
   * 1. Show optimistic comment
   * 2. Submit comment
   * 3. Callback and update on confirmation
   * @param inputEntry
   *        Contains user's input
   * @param feedbackLoggingParams
   *        Feedback logging params
   * @param listeners
   *        Listeners for the load result
   */
  public final void postComment(
      final PendingCommentInputEntry inputEntry,
      final FeedbackLoggingParams feedbackLoggingParams,
      final OnCommentLoadListener... listeners) {

    // A random id links the optimistic comment, the request params, the task key and the comment
    // fetched back afterwards, which FeedbackController$5 stamps with the same id.
    final String clientRequestId = SafeUUIDGenerator.generate().toString();

    // optimistically present publishing comment
    final GraphQLComment optimisticlyPublishingComment =
        commentFactory.createOptimisticComment(clientRequestId, actorCache.getViewerAsActor(), inputEntry);
    // Listeners receive the optimistic comment before any network work starts, so it appears right
    // away.
    for (OnCommentLoadListener listener : listeners) {
      listener.onCommentLoaded(optimisticlyPublishingComment);
    }

    // post comment to server
    final AddCommentParams.Builder paramsBuilder = AddCommentParams.newBuilder()
        .setFeedbackId(inputEntry.feedbackId)
        .setLegacyApiPostId(inputEntry.legacyApiPostId)
        .setText(inputEntry.text)
        .setOptimisticComment(optimisticlyPublishingComment)
        .setFeedbackLoggingParams(feedbackLoggingParams)
        .setClientRequestId(clientRequestId);

    ListenableFuture future = futuresGenerator.addComment(clientRequestId, inputEntry, paramsBuilder);

    // On success the callback fetches the saved comment by the id in the result; on a service
    // exception it marks this same optimistic comment FAILED. Unlike toggleLike and fetchFeedback,
    // no toast or dialog is shown.
    FeedbackController$3 callback = new FeedbackController$3(
        this, clientRequestId, inputEntry, listeners, optimisticlyPublishingComment);

    // The key includes the request id, so each posted comment gets its own task key.
    tasksManager.startTask("post_comment_" + clientRequestId, Callables.returning(future), callback);
  }

  /**
   * Toggle like on a feedback
   * @param feedback
   *        Feedback to be liked/unliked
   * @param listeners
   *        Listeners for the load result
   */
  public final void toggleLike(GraphQLFeedback feedback, final OnFeedbackLoadListener... listeners) {
    // optimistically present like
    final GraphQLFeedback optimisticLikedFeedback =
        feedbackMutator.toggleLike(feedback, actorCache.getViewerAsActor());
    // Listeners see the toggled feedback at once; the original feedback argument is handed to
    // FeedbackController$4 so it can be restored if the server call fails.
    for (OnFeedbackLoadListener listener : listeners) {
      listener.onFeedbackLoaded(optimisticLikedFeedback);
    }

    // post change to server
    final TogglePostLikeParams params = TogglePostLikeParams.newBuilder()
        .setFeedbackLoggingParams(null)
        .setFeedback(optimisticLikedFeedback)
        .setDoesViewerLike(optimisticLikedFeedback.getDoesViewerLike())
        .setActor(actorCache.getViewerAsActor())
        .build();

    // The request carries the toggled feedback's getDoesViewerLike, the state wanted after the
    // toggle, and null logging params.
    ListenableFuture<OperationResult> future = feedbackGraphQLGenerator.togglePostLike(params);

    FeedbackController$4 callback = new FeedbackController$4(this, listeners, feedback);

    // Every like toggle shares this one fixed key.
    tasksManager.startTask("toggle_like", Callables.returning(future), callback);
  }

  /**
   * Fetch comment by ID and notify subscribers with resulting comment
   * @param clientRequestId
   *        Client request ID
   * @param commentId
   *        Comment ID
   * @param listeners
   *        Listeners for the load result
   */
  void fetchLegacyComment(
      final String clientRequestId,
      final String feedbackId,
      String commentId,
      final OnCommentLoadListener... listeners) {

    // Called from FeedbackController$3 with the post's legacy id as feedbackId and the id returned
    // by the add-comment call as commentId.
    ListenableFuture<GraphQLComment> future = feedbackLoader.loadComment(feedbackId, commentId);
    FeedbackController$5 callback = new FeedbackController$5(this, clientRequestId, listeners);

    // Keyed by feedbackId rather than commentId, so comments fetched for the same post share one
    // key.
    tasksManager.startTask("fetch_legacy_comment_" + feedbackId, Callables.returning(future), callback);
  }

  /**
   * Centralized error handling for service calls
   * @param serviceException
   *        Failure reported by the service call
   */
  void handleError(ServiceException serviceException) {
    final String errorMessage = errorMessageGenerator.getErrorMessage(serviceException, true, true);
    // A sentry block gets a modal dialog with a fixed title; any other error gets a toast, except
    // a connection failure, which shows nothing here.
    if (ErrorMessageGenerator.isSentryBlock(serviceException)) {
      errorDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(errorMessage).show();
    } else if (serviceException.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
      toaster.show(new ToastBuilder(errorMessage));
    }
  }
}
