package com.facebook.groups.treehouse.app;

import com.facebook.drawablehierarchy.pyrosome.DegradableDrawableHierarchyControllerProvider;
import com.facebook.drawablehierarchy.pyrosome.ImageRequestDrawableHierarchyControllerProvider;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.images.cache.ImageCacheModule;
import com.facebook.ui.images.webp.WebPDrawableBackendProvider;

/**
 * One of the library modules that the app loads at start (valrano.GeneratedModuleLists): brings in
 * the image cache and the image pipeline, and the factories of the image views' controllers.
 */
public class GroupsAppLibraryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    require(new ImageCacheModule());
    require(new ImagePipelineModule());
    bindAssistedProvider(new ImageRequestDrawableHierarchyControllerProvider());
    bindAssistedProvider(new DegradableDrawableHierarchyControllerProvider());
    bindAssistedProvider(new WebPDrawableBackendProvider());
  }
}
