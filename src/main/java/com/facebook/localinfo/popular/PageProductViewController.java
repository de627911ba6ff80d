/*
 * Builds and binds product rows that show a name, a subtitle matching the like state, and a like
 * toggle, and it runs the like or unlike mutation when that toggle is tapped. A tap first posts a
 * copy of the model with the like flag flipped on the event bus. It then sends the opposite
 * mutation of the model's current state through the query executor, as a task keyed by product ID.
 * If the mutation fails, it rebinds the view to the pre-tap model, posts that model again and
 * shows an error toast. Success needs no further work.
 */
package com.facebook.localinfo.popular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.graphql.calls.PageProductLikeInputData;
import com.facebook.graphql.calls.PageProductUnlikeInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.localinfo.event.LocalInfoEventBus;
import com.facebook.localinfo.event.LocalInfoEvents$PageProductLikeUpdatedEvent;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsModels$PageProductModel;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsModels$PageProductModel$Builder;
import com.facebook.localinfo.protocol.graphql.PopularProductMutations;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shared by all pathways to display the page product card and handle the {@link
 * com.facebook.fbui.glyph.GlyphView} like button.
 */
public class PageProductViewController {
  /**
   * Used as the category when a product cannot be turned into a model in onLikeClicked.
   */
  private static final String TAG = PageProductViewController.class.getSimpleName();

  private final FbErrorReporter errorReporter;
  private final GraphQLQueryExecutor queryExecutor;
  private final LocalInfoEventBus eventBus;
  private final TasksManager<String> tasksManager;
  private final Toaster toaster;

  /**
   * Creates a new controller on every call from injector-provided dependencies; nothing is cached
   * here.
   */
  public static PageProductViewController getInstance(InjectorLike injector) {
    return new PageProductViewController(
      FbErrorReporterImpl.getInstance(injector),
      GraphQLQueryExecutor.getInstance(injector),
      LocalInfoEventBus.getInstance(injector),
      TasksManager.getInstance(injector),
      Toaster.getInstance(injector));
  }

  @Inject
  public PageProductViewController(
      FbErrorReporter errorReporter,
      GraphQLQueryExecutor queryExecutor,
      LocalInfoEventBus eventBus,
      TasksManager tasksManager,
      Toaster toaster) {
    this.errorReporter = errorReporter;
    this.queryExecutor = queryExecutor;
    this.eventBus = eventBus;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
  }

  /**
   * Inflates a row that is not attached to viewGroup, then binds model to it.
   */
  public final ContentViewWithButton createView(
      ViewGroup viewGroup,
      PopularProductFragmentsInterfaces$PageProduct model) {
    ContentViewWithButton view = inflateButton(viewGroup);
    bindProduct(view, model);

    return view;
  }

  /**
   * Passing false for attachToRoot lets parent supply layout params without adding the view, so
   * the caller or the list decides where it goes. The method is static so the adapter can inflate
   * rows without a controller.
   */
  public static ContentViewWithButton inflateButton(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (ContentViewWithButton) inflater.inflate(R.layout.popular_product_content_view, parent, false);
  }

  /**
   * Bind the product to the view, including the like state and like button click handling.
   */
  public final void bindProduct(ContentViewWithButton view, PopularProductFragmentsInterfaces$PageProduct model) {
    view.setTitleText(model.getName());
    view.setActionButtonTheme(ContentViewWithButton.Theme.NONE);
    bindLikeState(view, model);
  }

  /**
   * Every rebind installs a new click listener, so a recycled view acts on the model bound last.
   * The subtitle and the selected state both follow model.getDoesViewerLike().
   */
  private void bindLikeState(
      final ContentViewWithButton view,
      final PopularProductFragmentsInterfaces$PageProduct model) {
    // May set a null subtitle when the sentence for the current state is absent.
    view.setSubtitleText(getSubtitle(model));
    GlyphView likeButton = (GlyphView) view.findViewById(R.id.popular_product_like_button);
    // Selected means the viewer likes the product.
    likeButton.setSelected(model.getDoesViewerLike());
    likeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View clickedView) {
            // The listener captures this view and model, so a tap acts on whatever model was bound
            // most recently, including the pre-tap model restored by onLikeFailed.
            onLikeClicked(view, model);
          }
        });
  }

  /**
   * Picks the sentence for the current state only; when that sentence is null it returns null
   * rather than falling back to the other one.
   */
  @Nullable
  private static String getSubtitle(PopularProductFragmentsInterfaces$PageProduct model) {
    if (model.getDoesViewerLike()) {
      return model.getViewerLikesSentence() != null ? model.getViewerLikesSentence().getText() : null;
    } else {
      return model.getViewerDoesNotLikeSentence() != null ? model.getViewerDoesNotLikeSentence().getText() : null;
    }
  }

  /**
   * Package-private. The optimistic event is posted before the request starts, so listeners show
   * the new state at once.
   */
  final void onLikeClicked(final ContentViewWithButton view, final PopularProductFragmentsInterfaces$PageProduct model) {
    final PopularProductFragmentsModels$PageProductModel originalModel = PopularProductFragmentsModels$PageProductModel.from(model);
    // When the conversion yields null, the error is reported and no event or request is sent.
    if (originalModel == null) {
      errorReporter.report(TAG, "Trying to like null product");
      return;
    }
    // Same fields as the original with the liked flag inverted; for example, a liked product
    // yields a copy with liked false.
    final PopularProductFragmentsModels$PageProductModel optimisticModel = new PopularProductFragmentsModels$PageProductModel$Builder()
        .from(originalModel)
        .setLiked(!model.getDoesViewerLike())
        .build();

    // Emit an event that the item was liked/unliked. Effectively, an optimistic update.
    eventBus.post(new LocalInfoEvents$PageProductLikeUpdatedEvent(optimisticModel));

    // Create and execute a server request reversing the original state.
    final String productId = model.getId();
    // Chosen from the state before the tap: a liked product sends unlike, and an unliked product
    // sends like.
    final MutationRequest request = model.getDoesViewerLike() ? createUnlikeRequest(productId) : createLikeRequest(productId);
    // The key is "task_key_mutate_like" plus the ID, for example "task_key_mutate_like123" for ID
    // "123".
    tasksManager.startTask(
        "task_key_mutate_like" + productId,
        queryExecutor.mutate(request, OfflineQueryBehavior.DEFAULT),
        new FutureCallback() {
          @Override
          public void onSuccess(Object result) {
            // The optimistic update already shows the new state.
          }

          // Receives the view and the pre-tap model captured when the request started.
          @Override
          public void onFailure(Throwable throwable) {
            onLikeFailed(view, model);
          }
        });
  }

  /**
   * Like mutation for one product, tagged with the popular-products context.
   */
  private static MutationRequest createLikeRequest(String productId) {
    PageProductLikeInputData input = new PageProductLikeInputData()
        .setProductId(productId)
        .setContext(PageProductLikeInputData.Context.AFTER_PARTY_POPULAR_AT_ANDROID);

    return GraphQLRequest.ofMutation(PopularProductMutations
        .likeMutation()
        .setInput(input));
  }

  /**
   * Mirrors createLikeRequest, using the unlike input and mutation.
   */
  private static MutationRequest createUnlikeRequest(String productId) {
    PageProductUnlikeInputData input = new PageProductUnlikeInputData()
        .setProductId(productId)
        .setContext(PageProductUnlikeInputData.Context.AFTER_PARTY_POPULAR_AT_ANDROID);

    return GraphQLRequest.ofMutation(PopularProductMutations
        .unlikeMutation()
        .setInput(input));
  }

  /**
   * model is the pre-tap state, so rebinding restores the subtitle, the selected flag and a
   * listener that uses the original model.
   */
  final void onLikeFailed(ContentViewWithButton view, PopularProductFragmentsInterfaces$PageProduct model) {
    // Undo the optimistic update.
    bindLikeState(view, model);
    // Reposts the original model so subscribers replace the optimistic copy they received earlier.
    eventBus.post(new LocalInfoEvents$PageProductLikeUpdatedEvent(PopularProductFragmentsModels$PageProductModel.from(model)));

    // Chosen from the original state: a product that was liked failed to unlike, so the unlike
    // error is shown.
    String errorMessage = model.getDoesViewerLike()
        ? view.getContext().getString(R.string.unlike_popular_product_error)
        : view.getContext().getString(R.string.like_popular_product_error);
    toaster.show(new ToastBuilder(errorMessage));

  }
}
