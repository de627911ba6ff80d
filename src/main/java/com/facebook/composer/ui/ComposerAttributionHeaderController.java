/*
 * Fills a header text view with the shared-from-app string and shows it. The attribution is read
 * through the supplier on each refresh, so refresh must run again whenever the composer's
 * attribution changes.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.google.common.base.Supplier;

/** Names the app the post is shared from in the header, from the composer's current model. */
public class ComposerAttributionHeaderController {
  private final TextView headerView;
  private final Supplier<ComposerAppAttribution> appAttribution;

  public ComposerAttributionHeaderController(TextView headerView, Supplier<ComposerAppAttribution> appAttribution) {
    this.headerView = headerView;
    this.appAttribution = appAttribution;
  }

  public void refresh() {
    // The supplier must not return null, since its app name is read directly.
    headerView.setText(headerView.getResources().getString(
        R.string.composer_shared_from_app, appAttribution.get().getAppName()));
    headerView.setVisibility(View.VISIBLE);
  }
}
