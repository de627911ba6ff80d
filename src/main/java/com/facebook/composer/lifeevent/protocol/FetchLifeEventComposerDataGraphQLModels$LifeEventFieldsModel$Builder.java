/*
 * Mutable builder for the life-event entry model. Callers chain the setters, each of which stores
 * its value and returns this builder, and then call build to copy the three values into a new
 * immutable instance.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;

import javax.annotation.Nullable;

/**
 * Fields are public so the model's builder constructor can read them directly. Values left unset
 * stay null in the built model.
 */
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder {
    @Nullable
    public String description;
    @Nullable
    public String iconId;
    @Nullable
    public CommonGraphQLModels.DefaultImageFieldsModel icon;

    public final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    public final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder setIconId(@Nullable String iconId) {
        this.iconId = iconId;
        return this;
    }

    public final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder setIcon(@Nullable CommonGraphQLModels.DefaultImageFieldsModel icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Passes a dummy byte to reach the package-private forwarding constructor. Later setter calls
     * do not change a model that has already been built.
     */
    public final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel build() {
        return new FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel(this, (byte) 0);
    }
}
