/*
 * Mutable holder of a categories model's fields: public, nullable and never checked, so unset
 * fields stay null.
 */
package com.facebook.composer.lifeevent.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields of a LifeEventCategoriesModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel$Builder {
    @Nullable
    public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEventForEmptyState;
    /**
     * A single life event model, held apart from the lists.
     */
    @Nullable
    public FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel customLifeEvent;
    /**
     * The category entries; null when unset, unlike an empty list.
     */
    @Nullable
    public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel> nodes;
}
