/*
 * Groups a boolean, a nullable string and four nullable nested models, each bound to a JSON key.
 * Like the nested models, it is built from a Builder, read from a Parcel, or handled by the
 * Jackson serializer and deserializer named in the annotations. Parceling writes each nested model
 * with writeParcelable, which lets the matching readParcelable return null for an absent one.
 * accept visits this node first and descends into the non-null children only when the visitor asks
 * for it.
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

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo, Cloneable {
    /**
     * createFromParcel rebuilds the whole tree, because the Parcel constructor reads each nested
     * model in turn; newArray only allocates nulls.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel>() {
        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[size];
        }
    };
    /**
     * Each nested field may be null, for example when the JSON omits that key; writeToParcel, the
     * Parcel constructor and accept all allow for this.
     */
    @JsonProperty("all_draft_posts")
    @Nullable
    final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
    @JsonProperty("all_scheduled_posts")
    @Nullable
    final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
    @JsonProperty("boosted_page_like_promotion_info")
    @Nullable
    final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel boostedPageLikePromotionInfo;
    @JsonProperty("boosted_page_like_promotion_status_description")
    @Nullable
    final String boostedPageLikePromotionStatusDescription;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    @JsonProperty("can_viewer_promote_for_page_likes")
    final boolean canViewerPromoteForPageLikes;
    /**
     * Starts at 0 in both constructors and is not parceled, so it does not survive a round trip.
     */
    public int cachedHash;
    @JsonProperty("page_insights_summary")
    @Nullable
    final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel pageInsightsSummary;

    /**
     * Forwards to the private Parcel constructor; the byte is never read.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * A new Builder supplies every field, so all six take that Builder's defaults.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel() {
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder());
    }

    /**
     * Returns a constant for this class that is independent of its contents.
     */
    public int getGraphQLType() {
        return 622;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is the boolean, the description, then pageInsightsSummary, allScheduledPosts,
        // boostedPageLikePromotionInfo and allDraftPosts, which differs from the field declaration
        // order. The Parcel constructor must read in this same sequence, or a nested model would
        // be read with the wrong class loader and type.
        parcel.writeByte((byte) (this.canViewerPromoteForPageLikes ? 1 : 0));
        parcel.writeString(this.boostedPageLikePromotionStatusDescription);
        // writeParcelable records the child's class name before the child's own fields, and
        // records a null marker when the child is null.
        parcel.writeParcelable(this.pageInsightsSummary, flags);
        parcel.writeParcelable(this.allScheduledPosts, flags);
        parcel.writeParcelable(this.boostedPageLikePromotionInfo, flags);
        parcel.writeParcelable(this.allDraftPosts, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the clone and the original refer to the same nested model
            // objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder builder) {
        this.cachedHash = 0;
        this.canViewerPromoteForPageLikes = builder.canViewerPromoteForPageLikes;
        this.boostedPageLikePromotionStatusDescription = builder.boostedPageLikePromotionStatusDescription;
        this.pageInsightsSummary = builder.pageInsightsSummary;
        this.allScheduledPosts = builder.allScheduledPosts;
        this.boostedPageLikePromotionInfo = builder.boostedPageLikePromotionInfo;
        this.allDraftPosts = builder.allDraftPosts;
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(Parcel parcel) {
        this.cachedHash = 0;
        this.canViewerPromoteForPageLikes = parcel.readByte() == (byte) 1;
        this.boostedPageLikePromotionStatusDescription = parcel.readString();
        // Each readParcelable gets the class loader of the expected model class, so the recorded
        // class name can be resolved and its CREATOR found.
        this.pageInsightsSummary = parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class.getClassLoader());
        this.allScheduledPosts = parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class.getClassLoader());
        this.boostedPageLikePromotionInfo = parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class.getClassLoader());
        this.allDraftPosts = parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit(this) returns true, in the order
        // pageInsightsSummary, allScheduledPosts, boostedPageLikePromotionInfo, allDraftPosts. If
        // visit returns false, the whole subtree is skipped.
        if (graphQLModelVisitor.visit(this)) {
            // Null children are skipped rather than visited, so a partly filled model can still be
            // walked.
            if (this.pageInsightsSummary != null) {
                this.pageInsightsSummary.accept(graphQLModelVisitor);
            }
            if (this.allScheduledPosts != null) {
                this.allScheduledPosts.accept(graphQLModelVisitor);
            }
            if (this.boostedPageLikePromotionInfo != null) {
                this.boostedPageLikePromotionInfo.accept(graphQLModelVisitor);
            }
            if (this.allDraftPosts != null) {
                this.allDraftPosts.accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors among this model's own parceled values.
        return 0;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
