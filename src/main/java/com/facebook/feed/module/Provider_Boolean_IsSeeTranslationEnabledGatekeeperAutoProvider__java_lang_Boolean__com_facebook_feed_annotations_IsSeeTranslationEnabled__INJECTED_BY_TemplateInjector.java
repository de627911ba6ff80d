/*
 * Wraps an injector as a Provider<Boolean> for the see translation flag.
 */
package com.facebook.feed.module;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides the flag of {@link Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider} from an injector. */
public class Provider_Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_feed_annotations_IsSeeTranslationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;

  public Provider_Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_feed_annotations_IsSeeTranslationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    // Each call goes through the auto provider's static getInstance with the stored injector.
    // Nothing is kept here between calls, so any reuse is up to that method.
    return Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider.getInstance(injector);
  }
}
