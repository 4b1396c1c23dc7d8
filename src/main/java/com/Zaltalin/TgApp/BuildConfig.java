package com.Zaltalin.TgApp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.proyecto.oxygenifesport.tgcustom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "customOxygenLifeSport";
  public static final int VERSION_CODE = 311;
  public static final String VERSION_NAME = "3.67.50";
}
