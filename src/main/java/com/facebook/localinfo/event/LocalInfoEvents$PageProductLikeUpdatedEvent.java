/*
 * Immutable message that carries the updated product model from a poster to every bus subscriber;
 * the model is set once and never replaced.
 */
package com.facebook.localinfo.event;

import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsModels$PageProductModel;

/** A product's like state changed; model is the product as it now stands. */
public class LocalInfoEvents$PageProductLikeUpdatedEvent {
  public final PopularProductFragmentsModels$PageProductModel model;

  public LocalInfoEvents$PageProductLikeUpdatedEvent(PopularProductFragmentsModels$PageProductModel model) {
    this.model = model;
  }
}
