/*
 * Subclasses implement onEvent, which the bus calls synchronously on the posting thread.
 */
package com.facebook.localinfo.event;

/** Receives the {@link LocalInfoEventBus}'s product like events. */
public abstract class LocalInfoEvents$PageProductLikeUpdatedSubscriber {
  public abstract void onEvent(LocalInfoEvents$PageProductLikeUpdatedEvent event);
}
