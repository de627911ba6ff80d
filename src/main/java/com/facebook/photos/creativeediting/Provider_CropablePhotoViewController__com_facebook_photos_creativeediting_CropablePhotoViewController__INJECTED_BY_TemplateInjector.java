/*
 * Keeps the injector it was made with and defers each get to
 * CropablePhotoViewController.getInstance, which alone decides whether the controller it returns
 * is new or shared.
 */
package com.facebook.photos.creativeediting;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides a new CropablePhotoViewController from the injector on each get. */
public class Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector
    implements Provider<CropablePhotoViewController> {
  private final InjectorLike injector;

  public Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public CropablePhotoViewController get() {
    return CropablePhotoViewController.getInstance(injector);
  }
}
