/*
 * Builds the viewer's actor from the logged-in user's id and name in shared preferences, reading
 * both keys on every call, so the result follows what the preferences hold at that moment and
 * nothing is cached here.
 */
package com.facebook.ufiservices.cache;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;

/** The viewer as an actor, from the logged-in user's id and name that the preferences keep. */
public class UFIGraphQLActorCache implements GraphQLActorCache {
  /**
   * The preference keys that the id and the name are read from.
   */
  public static final PrefKey VIEWER_ID = new PrefKey("/auth/user_id");
  public static final PrefKey VIEWER_NAME = new PrefKey("/auth/user_name");

  private final FbSharedPreferences preferences;

  UFIGraphQLActorCache(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static GraphQLActorCache getInstance(InjectorLike injector) {
    return new UFIGraphQLActorCache(FbSharedPreferencesImpl.getInstance(injector));
  }

  /** Null while nobody is logged in. */
  @Nullable
  @Override
  public GraphQLActor getViewerAsActor() {
    String id = preferences.getString(VIEWER_ID, null);
    // Only the id decides whether an actor is made: with an id stored but no name, the actor gets
    // a null name.
    return id == null ? null : new GraphQLActor(id, preferences.getString(VIEWER_NAME, null));
  }
}
