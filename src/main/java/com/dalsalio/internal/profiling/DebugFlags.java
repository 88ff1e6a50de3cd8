package com.dalsalio.internal.profiling;

/**
 * Holds the debug flag set by ProfileLogger.applyDebugFlag (1 enabled, 0 disabled).
 */
public class DebugFlags {
  private static final DebugFlags INSTANCE = new DebugFlags();
  private volatile int debugEnabled;

  public static DebugFlags getInstance() {
    return INSTANCE;
  }

  public void setDebugEnabled(int debugEnabled) {
    this.debugEnabled = debugEnabled;
  }
}
