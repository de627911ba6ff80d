/*
 * Performs the deferred plugin setup once the fragment has a view. It prepares setup, builds the
 * plugins from the registry using the fragment's controllers and pending futures, adds the
 * inspiration and session plugins, starts inspiration, dispatches the first-draw event and
 * refreshes the title bar and views. The steps sit between perf markers so setup time is measured.
 */
package com.facebook.composer.activity;

import android.view.ViewGroup;

import com.facebook.composer.ComposerEvent;

class ComposerFragment$60$1 implements Runnable {
   final ComposerFragment$60 listener;

   ComposerFragment$60$1(ComposerFragment$60 listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      ViewGroup group = (ViewGroup)this.listener.fragment.getView();
      // If the fragment's view is gone by the time this runnable runs, setup is skipped entirely
      // and neither perf marker is logged.
      if(group != null) {
         this.listener.fragment.perfLogger.markPluginSetupStarted();
         ComposerFragment.preparePluginSetup(this.listener.fragment);
         this.listener.fragment.plugins.addAll(this.listener.fragment.pluginRegistry.createPlugins(this.listener.fragment.inspirationController, this.listener.fragment.carouselController, this.listener.fragment.captionPluginController, this.listener.fragment.contentWarningPicker, this.listener.fragment.eventPrivacyPluginController, this.listener.fragment.eventTitlePluginController, this.listener.fragment.titlePluginController, this.listener.fragment.privacyOptionsFuture, this.listener.fragment.albumsFuture, this.listener.fragment.draftFuture, group,
               this.listener.fragment.pluginBuilders, this.listener.fragment.attachmentsFuture, this.listener.fragment.locationFuture, this.listener.fragment.minutiaeFuture, this.listener.fragment.taggedUsersFuture, this.listener.fragment.shareFuture, this.listener.fragment.appAttributionFuture, this.listener.fragment.productFuture, this.listener.fragment.stickerFuture, this.listener.fragment.sessionLoggingData).build());
         // Added after the registry-built plugins, so in plugins the inspiration controller
         // follows them and the session plugin comes last.
         this.listener.fragment.plugins.add(this.listener.fragment.inspirationController);
         this.listener.fragment.plugins.add(this.listener.fragment.sessionPluginFactory.create(this.listener.fragment.sessionLoggingData, this.listener.fragment.publishEventListener));
         this.listener.fragment.inspirationController.start();
         // Dispatched only after every plugin is in the list and inspiration has started, so the
         // event goes out with setup complete.
         ComposerFragment.dispatchComposerEvent(this.listener.fragment, ComposerEvent.ON_FIRST_DRAW);
         this.listener.fragment.getTitleBarController().update();
         this.listener.fragment.refreshComposerViews();
         this.listener.fragment.onPluginsInitialized();
         // Paired with markPluginSetupStarted() above; both are skipped together when there is no
         // view.
         this.listener.fragment.perfLogger.markPluginSetupFinished();
      }
   }
}
