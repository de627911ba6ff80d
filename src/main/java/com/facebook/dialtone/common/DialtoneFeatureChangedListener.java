/*
 * Callback that DialtoneController calls only on a real state change, passing the new state.
 */
package com.facebook.dialtone.common;

/** Told when the data-saving (dialtone) mode is switched on or off. */
public interface DialtoneFeatureChangedListener {
  void onDialtoneFeatureChanged(boolean enabled);
}
