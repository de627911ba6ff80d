/*
 * Mutable holder for the two fields of a life event category, both public and null until set;
 * nothing here checks or copies them.
 */
package com.facebook.composer.lifeevent.protocol;

import javax.annotation.Nullable;

/**
 * Fields of a LifeEventCategoriesFieldsModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$Builder {
    @Nullable
    public String name;
    @Nullable
    public FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel lifeEventTypes;
}
