package com.facebook.common.callercontext;

/** Which feature of the app made a request: the calling class and the feature's name. */
public class CallerContext {
  private final Class<?> callingClass;
  private final String featureName;

  public CallerContext(Class<?> callingClass, String featureName) {
    this.callingClass = callingClass;
    this.featureName = featureName;
  }

  @Override
  public String toString() {
    return callingClass.getSimpleName() + ":" + featureName;
  }
}
