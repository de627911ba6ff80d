/*
 * Fetches the albums an owner can upload to, shows their titles in a list dialog and reports the
 * tapped album. show starts the fetch, and the result callback runs on the UI-thread executor,
 * which the AlertDialog it builds needs. The dialog's rows follow the fetched list's order, so a
 * tapped index maps straight back to an album. A failed fetch is only logged, and no dialog
 * appears.
 */
package com.facebook.composer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.FbInjector;
import com.facebook.photos.albums.futures.AlbumsFuturesGenerator;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;

/** Offers the owner's albums that take uploads, and tells the callback the one chosen. */
public class AlbumSelectorController {
  private static final int COVER_SIZE = 64;

  private final AlbumSelectorController$AlbumSelectorCallback callback;

  AlbumSelectorController(AlbumSelectorController$AlbumSelectorCallback callback) {
    this.callback = callback;
  }

  void show(final Context context, String ownerId) {
    FbInjector injector = FbInjector.get(context);
    Futures.addCallback(AlbumsFuturesGenerator.getInstance(injector)
        .fetchAlbumsCanUploadOnly(ownerId, COVER_SIZE), new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            @SuppressWarnings("unchecked")
            final List<GraphQLAlbum> albums = (List<GraphQLAlbum>) result.getResultData();
            // With no albums the dialog still opens, showing only its title.
            String[] titles = new String[albums.size()];
            for (int i = 0; i < titles.length; i++) {
              titles[i] = albums.get(i).getTitle();
            }
            new AlertDialog.Builder(context).setTitle(R.string.composer_choose_album)
                .setItems(titles, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // which is the row index, equal to the list index because titles was filled in
                    // the same order.
                    callback.onAlbumSelected(albums.get(which));
                  }
                }).show();
          }

          @Override
          public void onFailure(Throwable t) {
            BLog.warn(AlbumSelectorController.class, "Albums failed: %s", t);
          }
        }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }
}
