package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Provides the {@link DefaultExecutorService} where it is injected as a ListeningExecutorService. */
public class ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider {
  public static ListeningExecutorService getInstance(InjectorLike injector) {
    return SerialExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
  }
}
