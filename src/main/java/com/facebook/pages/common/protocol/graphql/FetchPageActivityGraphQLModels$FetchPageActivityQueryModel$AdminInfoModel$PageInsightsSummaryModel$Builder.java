/*
 * Holds two int counters; both stay 0 until a caller sets them.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel$Builder {
    public int weeklyNewLikes;
    public int weeklyPostReach;
}
