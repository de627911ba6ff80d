/*
 * Queries the server for the target's privacy options, turns the answer into privacy data on the
 * UI thread, stores it and passes it to the handler. When the user picks an option from the view,
 * the stored options are reused with the new choice. The last data from update is the state both
 * paths share, so a choice must come after a load that produced selectable data. A failed query is
 * only logged and leaves the stored data as it was.
 */
package com.facebook.composer.privacy;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.composer.privacy.common.ComposerPrivacyData;
import com.facebook.composer.privacy.common.ComposerPrivacyDelegate;
import com.facebook.composer.privacy.common.SelectablePrivacyData;
import com.facebook.composer.privacy.common.SelectablePrivacyView;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryString;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the target's audience options from the server (selectable, or fixed by the target) and
 * applies the user's choice; the choice is offered only while the privacy setting is enabled.
 */
public class ComposerSelectablePrivacyDelegateBase extends ComposerPrivacyDelegate
    implements SelectablePrivacyView.Listener {
  private final DataProvider dataProvider;
  private ComposerPrivacyData privacyData;

  public ComposerSelectablePrivacyDelegateBase(
      PrivacyUpdatedHandler privacyUpdatedHandler, DataProvider dataProvider) {
    super(privacyUpdatedHandler);
    this.dataProvider = dataProvider;
  }

  public ListenableFuture<GraphQLResult<JsonNode>> load(long targetId) {
    GraphQlQueryString<JsonNode> query = new PrivacyOptionsQueryString(targetId);
    ListenableFuture<GraphQLResult<JsonNode>> future =
        GraphQLQueryExecutor.getInstance(null).query(GraphQLRequest.of(query));
    // The callback runs on the UI thread executor, so the store and the handler call happen on
    // that thread.
    Futures.addCallback(future, new FutureCallback<GraphQLResult<JsonNode>>() {
      @Override
      public void onSuccess(GraphQLResult<JsonNode> result) {
        JsonNode target = result.getData();
        ImmutableList.Builder<String> options = ImmutableList.builder();
        // A missing options array reads as empty, because path gives a missing node and that
        // iterates over nothing.
        for (JsonNode option : target.path("privacy_options").path("options")) {
          options.add(option.asText());
        }
        String selected = target.path("privacy_options").path("selected").asText(null);
        // Without a scope label the fixed text falls back to the selected option, and to null if
        // that is missing too.
        String fixed = target.path("privacy_scope").path("label").asText(selected);
        // For example, options ["Public","Friends"] with "Friends" selected, no override and the
        // setting enabled give selectable data. The same answer with an override gives fixed
        // "Friends". An answer with neither options nor a scope gives data with nothing visible.
        update(target.has("privacy_options") && !dataProvider.hasPrivacyOverride()
            && dataProvider.isPrivacySettingEnabled()
                ? new ComposerPrivacyData(new SelectablePrivacyData(options.build(), selected), null)
                : new ComposerPrivacyData(null, fixed));
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.warn(ComposerSelectablePrivacyDelegateBase.class, "Privacy options failed: %s", t);
      }
    }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(null));
    return future;
  }

  private void update(ComposerPrivacyData privacyData) {
    this.privacyData = privacyData;
    privacyUpdatedHandler.onPrivacyUpdated(privacyData);
  }

  @Override
  public void onPrivacyOptionSelected(String option) {
    update(new ComposerPrivacyData(
        new SelectablePrivacyData(privacyData.selectablePrivacyData.options, option), null));
  }

  /** What the composer says about its privacy. */
  public interface DataProvider {
    boolean hasPrivacyOverride();

    boolean isPrivacySettingEnabled();
  }

  private static class PrivacyOptionsQueryString extends GraphQlQueryString<JsonNode> {
    PrivacyOptionsQueryString(long targetId) {
      super("ComposerPrivacyOptionsQuery", JsonNode.class);
      setParam("target_id", String.valueOf(targetId));
    }
  }
}
