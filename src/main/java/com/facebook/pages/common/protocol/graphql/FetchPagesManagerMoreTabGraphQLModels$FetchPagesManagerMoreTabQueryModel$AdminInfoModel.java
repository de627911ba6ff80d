/*
 * Groups two optional child models, one from the all_scheduled_posts JSON field and one from
 * all_draft_posts, each holding a count. Both children are written into a parcel as nested
 * Parcelables, scheduled first and drafts second, and the Parcel constructor reads them back in
 * that same order. Either child may be null at any point. A visitor passed to accept visits this
 * object first and, only when visit returns true, goes on to the scheduled child and then the
 * draft child, skipping any that is null. Cloning copies references, so a clone shares its child
 * objects with the original.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel implements Cloneable, FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery$AdminInfo {
    /**
     * Creates instances through the package-visible Parcel constructor, which reads the two nested
     * children in write order.
     */
    public static final Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel>() {
        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel[] newArray(int size) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel[size];
        }
    };
    /**
     * May be null when the field is absent. writeParcelable writes a null marker and
     * readParcelable turns it back into null, so null survives a parcel round trip.
     */
    @JsonProperty("all_draft_posts")
    @Nullable
    final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
    @JsonProperty("all_scheduled_posts")
    @Nullable
    final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
    /**
     * Kept outside the parcel, the Builder and JSON, so it restarts at 0 after unparcelling and is
     * copied as is by clone.
     */
    public int cachedIndex = 0;

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel(Parcel parcel) {
        // Scheduled posts must be read before draft posts because writeToParcel writes them in
        // that order. Swapping either side would put each value in the wrong field or fail the
        // cast. Each class's own loader is passed so Android can find the child class when it
        // unmarshals.
        this.allScheduledPosts = parcel.readParcelable(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel.class.getClassLoader());
        // Second read, matching the second write. A parcel that holds only the first child would
        // leave nothing valid to read here.
        this.allDraftPosts = parcel.readParcelable(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
    }

    FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel(Parcel parcel, byte b) {
        // Ignores the byte. It exists only so CREATOR has a constructor signature distinct from
        // the private one.
        this(parcel);
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel() {
        // Begins from an untouched Builder, so both children take the Builder's unset values.
        this(new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written. Android combines this flag for nested
        // children when the parent writes them.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the child's class name and then calls the child's own
        // writeToParcel, passing the same flags down, or writes a null marker if the child is
        // null.
        parcel.writeParcelable(this.allScheduledPosts, flags);
        parcel.writeParcelable(this.allDraftPosts, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: both child references are shared between the clone and the original,
            // and only cachedIndex is a separate value.
            return super.clone();
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged through rethrow. The throw keyword here lets the
            // compiler see that this path ends.
            throw rethrow(throwable);
        }
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$Builder builder) {
        this.allScheduledPosts = builder.allScheduledPosts;
        this.allDraftPosts = builder.allDraftPosts;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared static map, not a per-instance copy.
        return FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Per-class constant, unrelated to which children are present.
        return 622;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visit returns false, neither child is visited. When it returns true, the order is
        // scheduled first, then drafts.
        if (graphQLModelVisitor.visit(this)) {
            // A null child is skipped, so a visitor only ever receives non-null models.
            if (this.allScheduledPosts != null) {
                this.allScheduledPosts.accept(graphQLModelVisitor);
            }
            if (this.allDraftPosts != null) {
                this.allDraftPosts.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the argument through an erased generic cast. With T inferred as RuntimeException
        // at the call site, clone compiles without declaring the checked exception.
        throw (T) thrown;
    }
}
