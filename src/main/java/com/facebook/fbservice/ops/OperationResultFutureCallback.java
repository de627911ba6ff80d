/*
 * Turns every failure of the future into a ServiceException via forException before handing it to
 * the subclass; onFailure is final so subclasses see only that form.
 */
package com.facebook.fbservice.ops;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

/** A callback of a service call; a failure reaches {@link #onServiceException}. */
public abstract class OperationResultFutureCallback
    extends AbstractDisposableFutureCallback<OperationResult> {
  @Override
  protected final void onFailure(Throwable throwable) {
    onServiceException(ServiceException.forException(throwable));
  }

  public abstract void onServiceException(ServiceException serviceException);
}
