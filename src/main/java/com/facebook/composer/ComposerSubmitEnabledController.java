/*
 * Decides whether submit is allowed on each call, reading the composition from the DataProvider
 * afresh instead of caching it.
 */
package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/** Whether the post can be submitted: an edit, or a post with text, media or a shared link. */
public class ComposerSubmitEnabledController {
  public final DataProvider dataProvider;

  public ComposerSubmitEnabledController(DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public boolean isSubmitEnabled() {
    Composition composition = dataProvider.getComposition();
    // The checks stop at the first that is true, and text made only of spaces, such as "  ", trims
    // to empty and does not count. getShareParams is called twice, so the provider must return the
    // same value both times.
    return dataProvider.isEdit() || composition.hasAttachments()
        || !composition.getPlainStatusText().trim().isEmpty()
        || (dataProvider.getShareParams() != null && dataProvider.getShareParams().linkForShare != null);
  }

  public interface DataProvider {
    ComposerConfiguration getConfiguration();

    Composition getComposition();

    ComposerShareParams getShareParams();

    boolean isEdit();
  }
}
