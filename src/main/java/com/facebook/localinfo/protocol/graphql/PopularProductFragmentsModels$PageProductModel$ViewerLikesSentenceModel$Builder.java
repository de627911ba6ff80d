/*
 * Mutable holder for the sentence text. Set text, which may stay null, then call build, which
 * passes this builder to the model's constructor.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder {
    @Nullable
    public String text;

    public final PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel build() {
        return new PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel(this, (byte) 0);
    }
}
