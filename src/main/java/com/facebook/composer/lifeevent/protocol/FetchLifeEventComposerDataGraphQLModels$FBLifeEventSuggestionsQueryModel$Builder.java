/*
 * Mutable field holder with public nullable fields and no build step or checks; a field left unset
 * stays null.
 */
package com.facebook.composer.lifeevent.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields of a FBLifeEventSuggestionsQueryModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder {
    /**
     * Suggested life event types; null means unset, which is distinct from an empty list.
     */
    @Nullable
    public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEventTypeSuggestions;
    @Nullable
    public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel lifeEventCategories;
}
