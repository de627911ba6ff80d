/*
 * Holds one public, nullable id that callers assign directly; it starts null.
 */
package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/** The values a new AlbumModel starts from; all unset. */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel$Builder {
    @Nullable
    public String id;
}
