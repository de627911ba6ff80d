/*
 * Contract for adding one keyed piece of extra data, computed from the thrown error, to an error
 * report.
 */
package com.facebook.common.errorreporting;

/** Supplies extra data, under its own key, for the report of an error. */
public interface FbCustomReportDataSupplier {
  String getCustomDataKey();

  String getCustomData(Throwable e);
}
