package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningExecutorService;

/** A background executor whose tasks return listenable futures. */
public interface ListeningPrioritizedExecutorService extends ListeningExecutorService {
}
