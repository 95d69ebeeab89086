package com.privevik.tale.uc;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
