package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningExecutorService;

/** An executor that runs its tasks one after another, in the order they were given. */
public interface SerialExecutorService extends ListeningExecutorService {
}
