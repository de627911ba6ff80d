/*
 * Runs the popular-product list query for a page and passes the parsed data, or a failure, to a
 * callback supplied by the caller. getInstance lazily creates one shared instance inside singleton
 * scope, and that instance keeps the query executor and task manager used by every load. Each load
 * runs as a task keyed by page ID, and cancelAll cancels the tasks in that manager.
 */
package com.facebook.localinfo.popular;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQL;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PopularProductListData;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the data for popular products. Components that need to display the popular products each
 * instantiate their own load calls, since each may be implemented differently. This component
 * simply provides the common logic for using a {@link TasksManager} and parsing GraphQL data from
 * the query executor.
 */
@Singleton
public class PopularProductDataLoader {
  /**
   * volatile lets the unsynchronized first check in getInstance see a fully built instance.
   */
  private static volatile PopularProductDataLoader instance;
  private final GraphQLQueryExecutor queryExecutor;
  private final TasksManager<String> tasksManager;

  /**
   * Returns null if there is no instance yet and injector is null. Once an instance exists, the
   * injector argument is ignored.
   */
  public static PopularProductDataLoader getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PopularProductDataLoader.class) {
        // The check is repeated under the lock so that threads racing past the first check do not
        // each create an instance.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          // The caller's previous scope is saved and restored in the finally block, even if
          // creation throws.
          byte previousScope = scopeSet.applyDefaultScope();
          try {
            // Dependencies are resolved inside singleton scope, which is exited in the inner
            // finally block.
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = create(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restore(previousScope);
          }
        }
      }
    }
    return instance;
  }

  private static PopularProductDataLoader create(InjectorLike injector) {
    return new PopularProductDataLoader(
        GraphQLQueryExecutor.getInstance(injector),
        TasksManager.getInstance(injector));
  }

  @Inject
  public PopularProductDataLoader(GraphQLQueryExecutor queryExecutor, TasksManager tasksManager) {
    this.queryExecutor = queryExecutor;
    this.tasksManager = tasksManager;
  }

  public final void loadInitialData(
      String pageId,
      final PopularProductDataLoader$LoadPopularProductListInitialDataCallback callback) {
    // Requests up to 5 popular products and caps lists, sublists and products at 1000 each.
    GraphQLQueryFuture initialLoadFuture = this.queryExecutor
        .query(GraphQLRequest.of(FetchPopularProductListGraphQL
            .createQuery()
            .setPageId(pageId)
            .setPopularProductsCount(5)
            .setProductListsCount(1000)
            .setProductSublistsCount(1000)
            .setProductsCount(1000)));
    // Keyed as "task_key_load_initial_data" plus pageId, for example
    // "task_key_load_initial_data42".
    this.tasksManager.startTask(
        "task_key_load_initial_data" + pageId,
        initialLoadFuture,
        new FutureCallback<GraphQLResult<FetchPopularProductListGraphQLInterfaces$PopularProductListData>>() {
          @Override public void onSuccess(GraphQLResult<FetchPopularProductListGraphQLInterfaces$PopularProductListData> result) {
            // A null result is passed on as null data, which the list controller treats as nothing
            // to show.
            callback.onLoadSuccess(result != null ? result.getData() : null);
          }
          @Override public void onFailure(Throwable throwable) {
            // The throwable is dropped; the callback learns only that the load failed.
            callback.onLoadError();
          }
        });
  }

  public final void cancelAll() {
    this.tasksManager.cancelAll();
  }
}
