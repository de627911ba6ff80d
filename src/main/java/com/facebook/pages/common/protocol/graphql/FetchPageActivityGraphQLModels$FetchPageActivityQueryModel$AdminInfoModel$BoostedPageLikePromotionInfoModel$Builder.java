/*
 * Plain mutable holder with public fields and no methods. Primitives start at 0 or false, and the
 * @Nullable references, including both enums, start at null until a caller assigns them.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.enums.GraphQLAdproLimitResetPeriod;
import com.facebook.graphql.enums.GraphQLBoostedActionStatus;

import javax.annotation.Nullable;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel$Builder {
    @Nullable
    public GraphQLBoostedActionStatus boostingStatus;
    /**
     * budget is held as a String, not a number.
     */
    @Nullable
    public String budget;
    public boolean hasEditablePromotion;
    public int kpi;
    public int reach;
    @Nullable
    public GraphQLAdproLimitResetPeriod resetPeriod;
    @Nullable
    public String spent;
    public long startTime;
    public long stopTime;
}
