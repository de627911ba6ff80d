/*
 * Mutable holder for a list of life event field models, public and null until set; the list's
 * immutable type means it is replaced whole, not edited in place.
 */
package com.facebook.composer.lifeevent.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields of a LifeEventTypesModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel$Builder {
    @Nullable
    public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> nodes;
}
