/*
 * Builds a single VideoServer per provider on first use, backed by chunked partial-file storage in
 * the cache dir with the injected file utilities and clock. The static getInstance looks the
 * provider up in an injector and delegates to get.
 */
package com.facebook.video.server;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.cache.ChunkedPartialFileStorage;

import java.io.File;

/** Provides the app's one video server, which stores videos under the cache dir's "video". */
public final class VideoServerMethodAutoProvider extends AbstractProvider<VideoServer> {
    private VideoServer instance;

    public static VideoServer getInstance(InjectorLike injector) {
        return injector.getInstance(VideoServerMethodAutoProvider.class).get();
    }

    @Override
    public synchronized VideoServer get() {
        // Synchronized, so concurrent first calls share one server and one storage.
        if (this.instance == null) {
            this.instance = new VideoServer(new ChunkedPartialFileStorage(new File(getInstance(Context.class).getCacheDir(), "video"), FileUtil.getInstance(this), SystemClockMethodAutoProvider.getInstance(this)));
        }
        return this.instance;
    }
}
