/*
 * Page information for one place is fetched only when call() runs, and the request uses the
 * fragment's composer service; the returned future is handed back unresolved.
 */
package com.facebook.composer.activity;

import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Defers the page information request until call() runs, keeping the selected place for that
 * request.
 */
class ComposerFragment$52 implements Callable<ListenableFuture<PageInformationDataModels.PageInformationDataModel>> {
   final FacebookPlace place;
   final ComposerFragment fragment;

   ComposerFragment$52(ComposerFragment fragment, FacebookPlace place) {
      this.fragment = fragment;
      this.place = place;
   }

   @Override
   public ListenableFuture<PageInformationDataModels.PageInformationDataModel> call() {
      return this.fetchPageInformation();
   }

   private ListenableFuture<PageInformationDataModels.PageInformationDataModel> fetchPageInformation() {
      // Only the page id of the place captured at construction is sent, so later changes to the
      // fragment's place do not affect this request.
      return this.fragment.composerService.fetchPageInformation(this.place.mPageId);
   }
}
