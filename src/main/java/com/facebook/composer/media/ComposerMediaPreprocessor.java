/*
 * Hashes each attached file in the background and records, per file path, an upload key made of an
 * owner prefix and the file's SHA-256 hash. cancelAll cancels the kept tasks with interruption and
 * forgets them, while keys already stored stay in the map.
 */
package com.facebook.composer.media;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.executors.SerialExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

/**
 * The upload pre-work on the post's media, in flight until cancelled: each attached file's
 * content hash (the upload's key), by the session and the page the post is made as.
 */
public class ComposerMediaPreprocessor {
  private final ExecutorService executor =
      SerialExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(null);
  private final List<Future<?>> pending = new ArrayList<>();
  /**
   * Written from executor threads, hence a concurrent map; a path attached twice keeps whichever
   * key lands last.
   */
  public final Map<String, String> uploadKeys = new ConcurrentHashMap<>();

  public void startPreprocessing(
      List<ComposerAttachment> attachments, String sessionId, @Nullable ViewerContext pageData) {
    // Session "s1" with a page whose user id is "42" gives owner "s1/42" and keys like "s1/42/"
    // plus the hash; with no page the owner is just "s1".
    final String owner = pageData == null ? sessionId : sessionId + "/" + pageData.userId;
    for (final ComposerAttachment attachment : attachments) {
      pending.add(executor.submit(() -> {
        String path = attachment.getUri().getPath();
        uploadKeys.put(path, owner + "/" + Files.asByteSource(new File(path)).hash(Hashing.sha256()));
        return null;
      }));
    }
  }

  public void cancelAll() {
    for (Future<?> future : pending) {
      future.cancel(true);
    }
    pending.clear();
  }
}
