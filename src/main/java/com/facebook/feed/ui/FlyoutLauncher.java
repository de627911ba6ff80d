/*
 * Opens the comment and feedback UI for a tapped feed story, as a process-wide singleton built
 * from injected helpers. launchFlyout first reads a shared preference. When it is on, the method
 * marks a perf start, reports a flyout analytics event and the tap point, then hands the story's
 * feedback either to a popover launcher or to the animated flyout handler, as the experiment
 * controller chooses. When it is off, it opens the story's permalink activity instead.
 * resolveAnalyticsTag supplies the hosting screen's module tag for the logging params.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feedback.abtest.FeedbackExperimentController;
import com.facebook.feedback.ui.FeedbackPopoverLauncher;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.ufiservices.flyout.FeedbackParams;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutLauncher {
    /**
     * Render context used by the three-argument launchFlyout; its analyticModule tags the reported
     * flyout event.
     */
    private static final StoryRenderContext DEFAULT_RENDER_CONTEXT = StoryRenderContext.NEWSFEED;
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile FlyoutLauncher instance;
    private final FbSharedPreferences fbSharedPreferences;
    private final IFeedIntentBuilder feedIntentBuilder;
    private final FlyoutAnimationHandler flyoutAnimationHandler;
    private final FeedbackExperimentController feedbackExperimentController;
    private final FeedbackPopoverLauncher feedbackPopoverLauncher;
    private final UfiPerfUtil ufiPerfUtil;
    private final UFIServicesAnalyticsEventBuilder ufiServicesAnalyticsEventBuilder;
    private final AnalyticsLogger analyticsLogger;
    private final NavigationLogger navigationLogger;
    private final PerformanceLogger performanceLogger;
    private final SecureContextHelper secureContextHelper;

    /**
     * Resolves each collaborator from the given injector, in the constructor's parameter order; it
     * is reached only from getInstance's scope setup.
     */
    private static FlyoutLauncher createInstance(InjectorLike injector) {
        return new FlyoutLauncher(FlyoutAnimationHandler.getInstance(injector),
                UfiPerfUtil.getInstance(injector),
                AnalyticsLoggerMethodAutoProvider.getInstance(injector),
                UFIServicesAnalyticsEventBuilder.getInstance(injector),
                NavigationLogger.getInstance(injector),
                FbSharedPreferencesImpl.getInstance(injector),
                DefaultFeedIntentBuilder.getInstance(injector),
                PerformanceLoggerMethodAutoProvider.getInstance(injector),
                DefaultSecureContextHelper.getInstance(injector),
                FeedbackExperimentController.getInstance(injector),
                FeedbackPopoverLauncher.getInstance(injector));
    }

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists. With a null
     * injector and no instance yet, it returns null rather than creating one. If createInstance
     * throws, both finally blocks still exit the singleton scope and restore the scope state,
     * instance stays null, and the next call retries.
     */
    public static FlyoutLauncher getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (FlyoutLauncher.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    byte savedState = scopeSet.applyDefaultScope();
                    try {
                        // exitScope runs in finally, so a failure inside createInstance does not
                        // leave the thread inside the singleton scope.
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injector.getScopeAwareInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.restore(savedState);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Returns a Lazy backed by the generated provider class for FlyoutLauncher, bound to the given
     * injector.
     */
    public static Lazy<FlyoutLauncher> getLazy(InjectorLike injector) {
        return new Provider_FlyoutLauncher__com_facebook_feed_ui_FlyoutLauncher__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    public FlyoutLauncher(FlyoutAnimationHandler flyoutAnimationHandler, UfiPerfUtil ufiPerfUtil, AnalyticsLogger analyticsLogger, UFIServicesAnalyticsEventBuilder ufiServicesAnalyticsEventBuilder, NavigationLogger navigationLogger, FbSharedPreferences fbSharedPreferences, IFeedIntentBuilder feedIntentBuilder, PerformanceLogger performanceLogger, SecureContextHelper secureContextHelper, FeedbackExperimentController feedbackExperimentController, FeedbackPopoverLauncher feedbackPopoverLauncher) {
        this.flyoutAnimationHandler = flyoutAnimationHandler;
        this.ufiPerfUtil = ufiPerfUtil;
        this.analyticsLogger = analyticsLogger;
        this.ufiServicesAnalyticsEventBuilder = ufiServicesAnalyticsEventBuilder;
        this.navigationLogger = navigationLogger;
        this.fbSharedPreferences = fbSharedPreferences;
        this.feedIntentBuilder = feedIntentBuilder;
        this.performanceLogger = performanceLogger;
        this.secureContextHelper = secureContextHelper;
        this.feedbackExperimentController = feedbackExperimentController;
        this.feedbackPopoverLauncher = feedbackPopoverLauncher;
    }

    /**
     * Convenience overload that reports the flyout under the news feed render context.
     */
    public final void launchFlyout(GraphQLStory graphQLStory, View view, FlyoutLauncher$FlyoutContext flyoutContext) {
        launchFlyout(graphQLStory, view, flyoutContext, DEFAULT_RENDER_CONTEXT);
    }

    public final void launchFlyout(GraphQLStory graphQLStory, View view, FlyoutLauncher$FlyoutContext flyoutContext, StoryRenderContext storyRenderContext) {
        // Becomes true only for the BLINGBAR context on a story with zero comments; for example,
        // BLINGBAR with 0 comments gives true, while BLINGBAR with 3 comments, or any other
        // context, leaves it false.
        boolean blingbarWithNoComments = false;
        // The preference defaults to true, so the flyout path runs unless it was stored as false;
        // when it is off, nothing is logged here and the permalink opens instead.
        if (this.fbSharedPreferences.getBoolean(FeedPrefKeys.FLYOUT_ENABLED, true)) {
            // The start is marked before the popover-or-flyout choice, so it is recorded for both
            // paths.
            this.ufiPerfUtil.markFlyoutStart();
            HoneyClientEvent event = this.ufiServicesAnalyticsEventBuilder.createFlyoutEvent(graphQLStory.getCacheId(), null, graphQLStory.getFeedback().getId(), graphQLStory.getFeedback().getLegacyApiPostId(), graphQLStory.getTrackingCodes(), storyRenderContext.analyticModule);
            // An event that already carries a tracking node keeps it; otherwise the tapped view
            // supplies one.
            if (!TrackingNodes.hasTrackingNode(event)) {
                TrackingNodes.setTrackingNode(event, view);
            }
            this.analyticsLogger.reportEvent(event);
            this.navigationLogger.logTapPoint(flyoutContext.navigationTapPoint);
            // Resolved from the view's context, so the logging params carry the hosting screen's
            // tag or MODULE_UNKNOWN.
            AnalyticsTag analyticsTag = resolveAnalyticsTag(view.getContext());
            GraphQLFeedback feedback = graphQLStory.getFeedback();
            FeedbackLoggingParams feedbackLoggingParams = new FeedbackLoggingParams(graphQLStory.getTrackingCodes(), flyoutContext.nectarModule, analyticsTag);
            if (flyoutContext == FlyoutLauncher$FlyoutContext.BLINGBAR && feedback.getCommentCount() == 0) {
                blingbarWithNoComments = true;
            }
            // Only targets of object type 371 pass their id on to the flyout.
            Long targetId = (graphQLStory.getTo() == null || graphQLStory.getTo().getObjectType().getTypeId() != 371) ? null : Long.parseLong(graphQLStory.getTo().getId());
            // The popover receives only the feedback and logging params; the target id, the
            // first-load keyboard and scroll flags and blingbarWithNoComments reach only the
            // animated flyout.
            if (this.feedbackExperimentController.shouldUsePopover()) {
                this.feedbackPopoverLauncher.launch(view.getContext(), new com.facebook.ufiservices.flyout.FeedbackParams.Builder().setFeedback(feedback).setFeedbackLoggingParams(feedbackLoggingParams).build());
                return;
            } else {
                this.flyoutAnimationHandler.showFlyout(view.getContext(), feedback, feedbackLoggingParams, targetId, flyoutContext.showKeyboardOnFirstLoad, flyoutContext.scrollToBottomOnFirstLoad, flyoutContext.showStickerKeyboardOnFirstLoad, blingbarWithNoComments, analyticsTag);
                return;
            }
        }
        // Reached only when the flyout preference is false.
        launchPermalink(graphQLStory, view.getContext());
    }

    /**
     * Starts the permalink load marker before building and firing the story intent, so the marker
     * covers the activity launch.
     */
    private void launchPermalink(GraphQLStory graphQLStory, Context context) {
        this.performanceLogger.startMarker("NNF_PermalinkFromFeedLoad");
        Intent intent = this.feedIntentBuilder.getIntentForStory(graphQLStory);
        this.secureContextHelper.startActivity(intent, context);
    }

    /**
     * Only an AnalyticsActivity context can provide a tag; any other context, or an activity
     * returning null, maps to MODULE_UNKNOWN.
     */
    private static AnalyticsTag resolveAnalyticsTag(Context context) {
        AnalyticsTag analyticsTag;
        if (context instanceof AnalyticsActivity) {
            analyticsTag = ((AnalyticsActivity) context).getAnalyticsTag();
            if (analyticsTag == null) {
                return AnalyticsTag.MODULE_UNKNOWN;
            }
            return analyticsTag;
        }
        return AnalyticsTag.MODULE_UNKNOWN;
    }
}
