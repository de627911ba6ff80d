/*
 * Collects the values for a page product model in public mutable fields. It can be seeded from an
 * existing model, and build hands the builder itself to the model constructor.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PageProductModel$Builder {
    @Nullable
    public String id;
    public boolean doesViewerLike;
    @Nullable
    public String name;
    @Nullable
    public PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel viewerDoesNotLikeSentence;
    @Nullable
    public PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel viewerLikesSentence;

    /**
     * Copies all five fields by reference. The two sentence models end up shared with the source
     * model, not duplicated.
     */
    public final PopularProductFragmentsModels$PageProductModel$Builder from(PopularProductFragmentsModels$PageProductModel model) {
        this.id = model.id;
        this.doesViewerLike = model.doesViewerLike;
        this.name = model.name;
        this.viewerDoesNotLikeSentence = model.viewerDoesNotLikeSentence;
        this.viewerLikesSentence = model.viewerLikesSentence;
        return this;
    }

    /**
     * Changes only doesViewerLike. For example, from(model).setLiked(true).build() keeps every
     * other field of the model.
     */
    public final PopularProductFragmentsModels$PageProductModel$Builder setLiked(boolean liked) {
        this.doesViewerLike = liked;
        return this;
    }

    /**
     * Each call creates a new model from the current field values. The builder can be changed and
     * built again.
     */
    public final PopularProductFragmentsModels$PageProductModel build() {
        return new PopularProductFragmentsModels$PageProductModel(this, (byte) 0);
    }
}
