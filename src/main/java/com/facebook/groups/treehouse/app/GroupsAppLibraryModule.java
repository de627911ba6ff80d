package com.facebook.groups.treehouse.app;

import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * One of the library modules that the app loads at start (valrano.GeneratedModuleLists): brings in
 * the image pipeline.
 */
public class GroupsAppLibraryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    require(new ImagePipelineModule());
  }
}
