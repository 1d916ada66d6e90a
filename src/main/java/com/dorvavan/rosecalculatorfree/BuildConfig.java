package com.dorvavan.rosecalculatorfree;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
