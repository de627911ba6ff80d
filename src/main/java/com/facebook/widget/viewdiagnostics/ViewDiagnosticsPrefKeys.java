/*
 * Declares the view diagnostics preference keys, each extended from one shared root key so they
 * all sit under the same prefix.
 */
package com.facebook.widget.viewdiagnostics;

import com.facebook.prefs.shared.PrefKey;

/** The preferences of the view diagnostics. */
public class ViewDiagnosticsPrefKeys {
  public static final PrefKey ROOT = new PrefKey("/view_diagnostics/");
  /** Whether image views show their controller's diagnostics overlay. */
  public static final PrefKey ENABLED = ROOT.extend("enabled");
}
