/*
 * Turns each bound builder into a plugin by giving it the composer view. It returns the list
 * builder rather than a finished list, so the caller can add more plugins before calling build.
 */
package com.facebook.composer.plugin;

import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

/** Builds the composer's plugins from the builders the app's modules bind. */
public class ComposerPluginRegistry {
  public ImmutableList.Builder<ComposerPlugin> createPlugins(ComposerPlugin inspirationController,
      ComposerPlugin carouselController, ComposerPlugin captionPluginController,
      ComposerPlugin contentWarningPicker, ComposerPlugin eventPrivacyPluginController,
      ComposerPlugin eventTitlePluginController, ComposerPlugin titlePluginController,
      ListenableFuture<?> privacyOptionsFuture, ListenableFuture<?> albumsFuture,
      ListenableFuture<?> draftFuture, ViewGroup composerView,
      Collection<ComposerPlugin.Builder> pluginBuilders, ListenableFuture<?> attachmentsFuture,
      ListenableFuture<?> locationFuture, ListenableFuture<?> minutiaeFuture,
      ListenableFuture<?> taggedUsersFuture, ListenableFuture<?> shareFuture,
      ListenableFuture<?> appAttributionFuture, ListenableFuture<?> productFuture,
      ListenableFuture<?> stickerFuture, String sessionLoggingData) {
    ImmutableList.Builder<ComposerPlugin> plugins = ImmutableList.builder();
    // Plugins are added in the collection's iteration order, and an empty collection gives an
    // empty builder. A builder that returns null makes ImmutableList.Builder throw.
    for (ComposerPlugin.Builder builder : pluginBuilders) {
      plugins.add(builder.build(composerView));
    }
    return plugins;
  }
}
