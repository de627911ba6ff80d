package com.facebook.groups.treehouse.app;

import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.images.cache.ImageCacheModule;

/**
 * One of the library modules that the app loads at start (valrano.GeneratedModuleLists): brings in
 * the image cache and the image pipeline.
 */
public class GroupsAppLibraryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    require(new ImageCacheModule());
    require(new ImagePipelineModule());
  }
}
