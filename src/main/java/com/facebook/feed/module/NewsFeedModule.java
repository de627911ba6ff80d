/*
 * Registers providers with the injector while it configures this module. Each bindProvider call
 * hands over a fresh provider instance, and the module keeps no state of its own. Each Boolean_
 * entry has a Provider_ class in this package whose get() reads the same flag by calling that
 * entry's static getInstance with an injector, so the binding here and that adapter refer to one
 * source.
 */
package com.facebook.feed.module;

import com.facebook.api.prefetch.GraphQLPrefetchConsumerProvider;
import com.facebook.feedback.ui.CommentComposerDelegateProvider;
import com.facebook.feedback.ui.CommentDelegateProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.video.server.VideoServerMethodAutoProvider;

/**
 * One of the library modules that the app loads at start (valrano.GeneratedModuleLists): binds the
 * feed's gatekeeper flags and the providers of the story feedback screen.
 */
public class NewsFeedModule extends AbstractLibraryModule {
  /**
   * All of the module's bindings are made in this one method, one provider per line, and no type
   * is bound twice.
   */
  @Override
  protected void configure() {
    // The first eight lines are min spacing flags. They are followed by flags for analytics
    // impressions, permalink logging and translation, and then seven for sponsored logging.
    bindProvider(new Boolean_IsMinSpacingMultipleDelayedInvalidationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingResetOnScissorsGapEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingSponsorableInvalidationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingSponsorableUnitDelayedInvalidationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingSponsorableUnitDelayedReorderingEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingSponsorableUnitReorderingEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingSponsorableUnitTopReorderingEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMinSpacingStrictDelayedInvalidationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsMobileAnalyticsImpressionsEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsPermalinkOpportunisticLoggingEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingExplicitRetryEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingInsertionEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingMobileAnalyticsFallbackEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingOnIdleEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingViewabilityDurationEnabledGatekeeperAutoProvider());
    bindProvider(new Boolean_IsSponsoredLoggingViewabilityEnabledGatekeeperAutoProvider());
    // From here on the bindings are not gatekeeper flags. They are the comment and composer
    // delegates, a GraphQL prefetch consumer and a video server method, each imported from its own
    // package.
    bindProvider(new CommentDelegateProvider());
    bindProvider(new CommentComposerDelegateProvider());
    bindProvider(new GraphQLPrefetchConsumerProvider());
    bindProvider(new VideoServerMethodAutoProvider());
  }
}
