/*
 * Fetches the preview sentence for an Open Graph action and shows it in a text view. fetchPreview
 * only starts the query and returns a future. The caller unwraps that result and passes the
 * OpenGraphActionRobotext to setPreview, which sets the text and makes the view visible.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Shows how an app's Open Graph action will read in the post ("Ann is reading …"). */
public class ComposerRobotextController {
  private final TextView previewView;

  public ComposerRobotextController(TextView previewView) {
    this.previewView = previewView;
  }

  public ListenableFuture<OperationResult> fetchPreview(
      String action, String objectId, ComposerAppAttribution appAttribution) {
    // Runs the named GraphQL query with the action, the object id and the attribution's app id,
    // extracts its data and wraps it in an OperationResult on the thread that completes the query.
    // ImmutableMap.of rejects null values, so none of the three may be null.
    return Futures.transform(GraphQLQueryExecutor.extractData(GraphQLQueryExecutor.getInstance(null).query(
        GraphQLRequest.of(new GraphQlQueryString<>("OpenGraphActionRobotextQuery", OpenGraphActionRobotext.class))
            .setParams(ImmutableMap.<String, Object>of(
                "action", action, "object_id", objectId, "app_id", appAttribution.getAppId())))),
        OperationResult::new, MoreExecutors.directExecutor());
  }

  public void setPreview(OpenGraphActionRobotext robotext) {
    previewView.setText(robotext.getText());
    // Stays hidden until the first preview arrives.
    previewView.setVisibility(View.VISIBLE);
  }
}
