/*
 * Opens the screen for a tapped groups notification story. launchStory first takes a group id from
 * the story URL and, if the story points at a reported-post, pending-post or join-request queue,
 * starts that queue screen. Otherwise it passes the story's launch URI to the URI handler, and as
 * a last step builds a permalink intent. Instances come from the injector and are cached per
 * context by getInstance, which must run while a context is on the injector's context stack.
 */
package com.facebook.groups.treehouse.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.groups.treehouse.chrome.GroupsChromeViewPermalinkIntentFactory;
import com.facebook.groups.treehouse.mall.TreehouseMallIntentBuilder;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.StoryPermalinkUtil;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.util.NotificationStoryHelper;
import com.facebook.notifications.util.NotificationStoryLauncher;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

@ContextScoped
public class GroupsNotificationsStoryLauncher implements NotificationStoryLauncher {
    /**
     * Fallback cache, used only when the current context has no property bag.
     */
    private static GroupsNotificationsStoryLauncher instance;
    /**
     * Lazily created lock and property-bag key; volatile so the double-checked creation in
     * getInstance publishes it to other threads.
     */
    private static volatile Object scopeKey;
    private final TreehouseMallIntentBuilder mallIntentBuilder;
    private final ViewPermalinkIntentFactory permalinkIntentFactory;
    private final FbUriIntentHandler uriIntentHandler;
    private final NotificationStoryHelper notificationStoryHelper;
    private final SecureContextHelper secureContextHelper;

    /**
     * Pulls each dependency from the given injector; the permalink factory slot is filled by
     * GroupsChromeViewPermalinkIntentFactory.
     */
    private static GroupsNotificationsStoryLauncher createInstance(InjectorLike injectorLike) {
        return new GroupsNotificationsStoryLauncher(TreehouseMallIntentBuilder.getInstance(injectorLike), GroupsChromeViewPermalinkIntentFactory.getInstance(injectorLike), FbUriIntentHandler.getInstance(injectorLike), NotificationStoryHelper.getInstance(injectorLike), DefaultSecureContextHelper.getInstance(injectorLike));
    }

    // One instance per context: kept in the context's property bag, or in a static field when the context has none.
    public static GroupsNotificationsStoryLauncher getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (GroupsNotificationsStoryLauncher.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.getInstance();
        // Changes the scope set only for this lookup; the finally block restores the previous
        // value even if provisioning throws.
        byte previousScope = scopeSet.applyScope((byte) 8);
        GroupsNotificationsStoryLauncher launcher;
        try {
            Context context = injectorLike.getScopeAwareInjector().getContextStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so two threads in the same context cannot each
            // create a launcher.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    launcher = (GroupsNotificationsStoryLauncher) propertyBag.getProperty(scopeKey);
                } else {
                    launcher = instance;
                }
                if (launcher == null) {
                    InjectorThreadStack threadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Pushed so the dependencies built by createInstance resolve against this
                    // context; popped in finally so the stack stays balanced on failure.
                    contextScope.pushContext(context, threadStack);
                    try {
                        launcher = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.popContext(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, launcher);
                    } else {
                        instance = launcher;
                    }
                }
            }
        } finally {
            scopeSet.restore(previousScope);
        }
        return launcher;
    }

    @Inject
    public GroupsNotificationsStoryLauncher(TreehouseMallIntentBuilder mallIntentBuilder, ViewPermalinkIntentFactory permalinkIntentFactory, FbUriIntentHandler uriIntentHandler, NotificationStoryHelper notificationStoryHelper, SecureContextHelper secureContextHelper) {
        this.mallIntentBuilder = mallIntentBuilder;
        this.permalinkIntentFactory = permalinkIntentFactory;
        this.uriIntentHandler = uriIntentHandler;
        this.notificationStoryHelper = notificationStoryHelper;
        this.secureContextHelper = secureContextHelper;
    }

    /**
     * True when the story targets the given queue. If the first attachment has any action links,
     * only the first link's type name decides and the URL is ignored. Otherwise the story URL must
     * be a Facebook URI containing urlQuery, so a URL ending in ?view=pending matches the pending
     * queue.
     */
    private static boolean matchesQueue(GraphQLStory graphQLStory, String actionLinkType, String urlQuery) {
        if (graphQLStory.getFirstAttachment() != null && graphQLStory.getFirstAttachment().getActionLinks() != null && graphQLStory.getFirstAttachment().getActionLinks().size() > 0) {
            return graphQLStory.getFirstAttachment().getActionLinks().get(0).getObjectType().getName().equals(actionLinkType);
        } else {
            if (graphQLStory.getUrlString() != null && FacebookUriUtil.isFacebookUri(Uri.parse(graphQLStory.getUrlString())) && graphQLStory.getUrlString().contains(urlQuery)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the last segment of the story URL's path, or null for a missing or unparseable URL.
     * For path /groups/123 the split gives ["", "groups", "123"] and the id is 123. A trailing
     * slash changes nothing because split drops trailing empty strings, while a path of just /
     * yields no segments and null.
     */
    private static String getGroupIdFromUrl(GraphQLStory graphQLStory) {
        if (graphQLStory.getUrlString() == null) {
            return null;
        }
        try {
            String path = new URI(graphQLStory.getUrlString()).getPath();
            if (path == null) {
                return null;
            }
            String[] segments = path.split("/");
            if (segments.length > 0) {
                return segments[segments.length - 1];
            } else {
                return null;
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Returns true when an activity was started or the URI handler reports it opened the link, and
     * false when no permalink intent could be built.
     */
    public final boolean launchStory(Context context, GraphQLStory graphQLStory) {
        Intent queueIntent;
        String groupId = GroupsNotificationsStoryLauncher.getGroupIdFromUrl(graphQLStory);
        if (groupId != null) {
            // The three checks run in turn and each match overwrites queueIntent, so when several
            // match, join requests win over pending posts, which win over reported posts.
            if (GroupsNotificationsStoryLauncher.matchesQueue(graphQLStory, "GroupReportedPostQueueActionLink", "?view=reported")) {
                queueIntent = this.mallIntentBuilder.buildReportedPostsIntent(groupId, true, true);
            } else {
                queueIntent = null;
            }
            if (GroupsNotificationsStoryLauncher.matchesQueue(graphQLStory, "GroupPendingPostQueueActionLink", "?view=pending")) {
                queueIntent = this.mallIntentBuilder.buildPendingPostsIntent(groupId, true, true);
            }
            if (GroupsNotificationsStoryLauncher.matchesQueue(graphQLStory, "GroupJoinRequestQueueActionLink", "?view=requests")) {
                queueIntent = this.mallIntentBuilder.buildJoinRequestsIntent(groupId, true);
            }
            // With no matching queue, control falls through to the generic routes even though a
            // group id was found.
            if (queueIntent != null) {
                this.secureContextHelper.startActivity(queueIntent, context);
                return true;
            }
        }
        // A launch URI from the notification helper takes priority over building a permalink.
        String launchUri = this.notificationStoryHelper.getLaunchUri(graphQLStory);
        if (launchUri != null) {
            return this.uriIntentHandler.open(context, launchUri);
        }
        GraphQLProfile owner = StoryPermalinkUtil.getStoryOwner(graphQLStory);
        Intent intent;
        // A missing owner or owner type falls back to the standard permalink by story id and cache
        // id; only an owner whose object type id is 371 gets the mall group permalink built from
        // the owner id.
        if (owner == null || owner.getObjectType() == null || owner.getObjectType().getTypeId() != 371) {
            intent = this.permalinkIntentFactory.createIntent(new PermalinkStoryIdParams(graphQLStory.getId(), graphQLStory.getCacheId()));
        } else {
            intent = this.mallIntentBuilder.buildGroupPermalinkIntent(owner.getId(), graphQLStory);
        }
        if (intent == null) {
            return false;
        }
        this.secureContextHelper.startActivity(intent, context);
        return true;
    }
}
