/*
 * Process-wide publish and subscribe hub for product like updates. getInstance ignores its
 * injector and always returns the one static instance, so every register, unregister and post
 * shares a single subscriber list.
 */
package com.facebook.localinfo.event;

import com.facebook.inject.InjectorLike;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Carries local-info events, such as a product's new like state, to the screens that show them. */
@Singleton
public class LocalInfoEventBus {
  private static final LocalInfoEventBus INSTANCE = new LocalInfoEventBus();

  /**
   * Copy-on-write, so post can iterate while subscribers register or unregister, even from inside
   * onEvent, without ConcurrentModificationException; each post sees a snapshot of the list.
   */
  private final List<LocalInfoEvents$PageProductLikeUpdatedSubscriber> subscribers =
      new CopyOnWriteArrayList<>();

  public static LocalInfoEventBus getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  public void register(LocalInfoEvents$PageProductLikeUpdatedSubscriber subscriber) {
    subscribers.add(subscriber);
  }

  public void unregister(LocalInfoEvents$PageProductLikeUpdatedSubscriber subscriber) {
    subscribers.remove(subscriber);
  }

  public void post(LocalInfoEvents$PageProductLikeUpdatedEvent event) {
    for (LocalInfoEvents$PageProductLikeUpdatedSubscriber subscriber : subscribers) {
      subscriber.onEvent(event);
    }
  }
}
