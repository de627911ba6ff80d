/*
 * Declares what the groups app's injector needs from libraries: configure first pulls in two whole
 * modules, then registers six single provider factories. It builds nothing itself; each line only
 * adds something the injector can supply later.
 */
package com.facebook.groups.treehouse.app;

import com.facebook.composer.ui.underwood.TaggingUIHelperProvider;
import com.facebook.drawablehierarchy.pyrosome.DegradableDrawableHierarchyControllerProvider;
import com.facebook.drawablehierarchy.pyrosome.ImageRequestDrawableHierarchyControllerProvider;
import com.facebook.friendsharing.raven.model.StickersContainerProvider;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.photos.creativeediting.AutoEnhancePostprocessorProvider;
import com.facebook.ui.images.cache.ImageCacheModule;
import com.facebook.ui.images.webp.WebPDrawableBackendProvider;

/**
 * One of the library modules that the app loads at start (valrano.GeneratedModuleLists): brings in
 * the image cache and the image pipeline, and the factories of the image views' controllers, the
 * sticker containers, the auto-enhance postprocessors and the attachment views' tagging helpers.
 */
public class GroupsAppLibraryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Each required module is passed as a fresh instance, and both are pulled in whole rather than
    // bound one provider at a time.
    require(new ImageCacheModule());
    require(new ImagePipelineModule());
    // One new provider instance per bindProvider call; another factory the app needs from these
    // libraries is added with a line like these.
    bindProvider(new ImageRequestDrawableHierarchyControllerProvider());
    bindProvider(new DegradableDrawableHierarchyControllerProvider());
    bindProvider(new WebPDrawableBackendProvider());
    bindProvider(new StickersContainerProvider());
    bindProvider(new AutoEnhancePostprocessorProvider());
    bindProvider(new TaggingUIHelperProvider());
  }
}
