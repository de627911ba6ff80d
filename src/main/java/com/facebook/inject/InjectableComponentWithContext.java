/*
 * For components that resolve dependencies through their own Context.
 */
package com.facebook.inject;

import android.content.Context;

/** A component that injects itself from the injector of its context. */
public interface InjectableComponentWithContext {
  Context getContext();
}
