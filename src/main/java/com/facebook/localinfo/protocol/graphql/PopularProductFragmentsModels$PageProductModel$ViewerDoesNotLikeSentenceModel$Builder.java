/*
 * Mutable holder for the sentence text. The public text field is set directly, and build then
 * passes the builder itself to the model's constructor.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder {
    @Nullable
    public String text;

    public final PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel build() {
        return new PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel(this, (byte) 0);
    }
}
